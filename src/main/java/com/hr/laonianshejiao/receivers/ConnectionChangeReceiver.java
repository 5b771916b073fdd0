/*
 * Classifies each connectivity broadcast into one of three status codes and stores it in the
 * static netStatus. It then passes the code to an optional listener and posts it to RxFlowableBus
 * under the tag "netWork". The bus gets a different numbering from the listener, so subscribers to
 * each must use their own scale.
 */
package com.hr.laonianshejiao.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;

// 网络状态变化广播接收器
public class ConnectionChangeReceiver extends BroadcastReceiver {

  /**
   * Callback set through setNetStateListener; getNetState receives one of the NETSTATUS_
   * constants.
   */
  public interface INetStatusListener {
    void getNetState(int netState);
  }

  private INetStatusListener mINetStatusListener;
  public static final int NETSTATUS_INAVAILABLE = 0, NETSTATUS_WIFI = 1, NETSTATUS_MOBILE = 2;
  /**
   * Static so other code can read the last result; it keeps its default 0, the unavailable code,
   * until the first broadcast is handled.
   */
  public static int netStatus;
  public static boolean updateSuccess;

  @Override public void onReceive(Context context, Intent intent) {
    ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    // When this is null, the per-type infos fetched above decide, and mobile is tested before
    // Wi-Fi, so mobile wins when both report connected or connecting.
    NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
    // 没有可用的网络
    if (activeNetInfo == null) {
      // 先检查移动网络
      if (mobNetInfo != null && (mobNetInfo.isConnected() || mobNetInfo.isConnectedOrConnecting())) {
        netStatus = NETSTATUS_MOBILE;
        // 再检查wifi
      } else if (wifiNetInfo != null && (wifiNetInfo.isConnected() || wifiNetInfo.isConnectedOrConnecting())) {
        // 有可用的wifi网络
        netStatus = NETSTATUS_WIFI;
      } else {
        netStatus = NETSTATUS_INAVAILABLE;
      }
    } else {
      boolean isMobConnect = activeNetInfo.isConnected() || activeNetInfo.isConnectedOrConnecting();
      if (isMobConnect) {
        // 有可用的网络
        boolean mobConnect = activeNetInfo.getType() != ConnectivityManager.TYPE_WIFI
            && mobNetInfo != null && (mobNetInfo.isConnected() || mobNetInfo.isConnectedOrConnecting());
        // Mobile is chosen only when the active network isn't Wi-Fi and the mobile network itself
        // is up; any other connected case, including an active type that is neither, is reported
        // as Wi-Fi.
        if (mobConnect) {
          netStatus = NETSTATUS_MOBILE;
        } else {
          netStatus = NETSTATUS_WIFI;
        }
      } else {
        netStatus = NETSTATUS_INAVAILABLE;
      }
    }
    if (mINetStatusListener != null) {
      mINetStatusListener.getNetState(netStatus);
    }
    Log.i("vvvvvvvvvvvvvvvvvv", "0");
     // The bus value is remapped: unavailable 0 posts 0, mobile 2 posts 1, and Wi-Fi 1 posts 2.
     if(netStatus == 0){
       Log.i("vvvvvvvvvvvvvvvvvv", "0==");
       RxFlowableBus.getInstance().post("netWork",0);
     }else if(netStatus == 2){
       RxFlowableBus.getInstance().post("netWork",1);
     }else{
       RxFlowableBus.getInstance().post("netWork",2);
     }
  }

  public void setNetStateListener(INetStatusListener instance) {
    this.mINetStatusListener = instance;
  }
}
