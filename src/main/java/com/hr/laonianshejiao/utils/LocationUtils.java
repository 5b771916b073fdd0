package com.hr.laonianshejiao.utils;

import android.Manifest.permission;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.hr.laonianshejiao.base.BaseActivity;
import com.hr.laonianshejiao.listener.PermissionListener;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.socks.library.KLog;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Gets one location fix from the Tencent location SDK, reports it to the server and posts it on
 * the "updateCityCode" bus event. Updates are removed after the first successful fix, or by
 * removeUpdates when the screen that asked is destroyed.
 */
public class LocationUtils implements TencentLocationListener {
    Context mContext;
    TencentLocationManager locationManager;

    public void initLocation() {
        // From API 23 fine location is a runtime permission, so updates are registered only after
        // it is granted. On denial nothing happens. mContext must be a BaseActivity on this path
        // or the cast throws.
        if (Build.VERSION.SDK_INT >= 23) {
            Log.e("ddddddddddddddddd1", "111111");
            // 此处可能需要动态申请访问GPS的权限
            String[] permissions = {permission.ACCESS_FINE_LOCATION};
            ((BaseActivity) mContext).requestRuntimePermission(permissions, new PermissionListener() {
                @Override
                public void onGranted() {
                    Log.e("ddddddddddddddddd2", "222222");
                    loadData();
                }

                @Override
                public void onDenied(List<String> deniedPermissions) {
                    Log.e("ddddddddddddddddd3", "33333");
                }
            });
        } else {
            loadData();
        }
    }

    private void loadData() {

        TencentLocationRequest request = TencentLocationRequest.create();

        // Updates stay registered until a fix arrives with ERROR_OK or removeUpdates is called, so
        // failed fixes keep coming at this interval.
        request.setInterval(100000)
                .setRequestLevel(3)
                .setAllowCache(true)
                .setAllowGPS(true);

        // The same reference is used to register and to remove, so removeUpdates matches this
        // registration.
        listener = this;

        locationManager = TencentLocationManager.getInstance(mContext);

        // 0 means the listener was registered. Any other code is only logged and never retried.
        int error = locationManager.requestLocationUpdates(request, listener);

        if (error == 0) {
            KLog.i("this", "注册位置监听器成功！");
        } else {
            KLog.i("this", "注册位置监听器失败！" + error);
        }
    }

    TencentLocationListener listener;

    public LocationUtils(Context context) {
        mContext = context;
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // Only successful fixes are reported. Error callbacks are ignored and updates keep
        // running until removeUpdates.
        if (error == TencentLocation.ERROR_OK) {

            //定位成功
            updateDingWei(location.getLongitude(), location.getLatitude());
            RxFlowableBus.getInstance().post("updateCityCode", location);
            // This makes each initLocation call a one-shot lookup; calling it again registers
            // anew.
            locationManager.removeUpdates(listener);
        }
    }

    //上报当前位置
    private void updateDingWei(double longitude, double latitude) {
        String myToken = SpStorage.getStringValue("user", "token");
        AppClient.getRetrofit().create(ApiStores.class).updateDingWei(myToken, longitude, latitude)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    }


                    // Only a transport failure shows a toast. Any HTTP response, including an
                    // error status, is ignored.
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ToastUtil.showShort("请检查网络连接");
                    }
                });
    }

    public void removeUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(listener);
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }
}
