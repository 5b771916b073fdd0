/*
 * Downloads an APK through the system DownloadManager, reports progress on RxFlowableBus under
 * "DownListener", and opens the package installer when the file is ready. onStartCommand reads the
 * saved download id from SPUtils and decides whether to install an existing file, start a fresh
 * download or leave a running one alone; startDownload saves the new id. From onCreate a Handler
 * loop polls the percentage for that same id and moves a displayed value one step per tick toward
 * it. installApk stops the service, and onDestroy removes the pending tick.
 */
package com.hr.laonianshejiao.services;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.utils.easyLogin.AppUtils;

public class DownLoadService extends Service {
  private DownloadManager downloadManager;
  private long myId;
  private  Handler myHandler;
  /**
   * indexjindu is the value last reported to listeners and jindu the real percentage; sudu is the
   * delay in milliseconds before the next poll.
   */
  int indexjindu = 0;
  int jindu = 0;
  int sudu = 500;
  Runnable runnable;
  @Override
  public void onCreate() {
    super.onCreate();
    myHandler = new Handler();
    startJiSuan();
  }

  private void startJiSuan(){
    // The delay is read when this call is made, so the speed chosen inside a tick applies to the
    // following tick.
    myHandler.postDelayed(runnable = new Runnable() {
      @Override
      public void run() {
        long downLoadId = SPUtils.getInstance().getApkId();
        Log.i("eeeeeeeeeeeee","eeeeeeeeee"+getDownloadPercent(downLoadId));
        jindu = getDownloadPercent(downLoadId);
        if(indexjindu < jindu) {
          // The displayed value catches up faster the more it trails: a gap of 10 gives 300 ms per
          // step, 20 gives 100 ms, and 5 or less keeps 500 ms.
          double lag = (jindu-indexjindu);
         if(lag > 5 && lag <= 15){
           sudu= 300;
         }else if(lag > 15){
           sudu= 100;
         }else{
           sudu= 500;
         }

          // Posts before incrementing, so listeners see 0 through 99 one step at a time and then
          // 100 from the install branch.
          RxFlowableBus.getInstance().post("DownListener",indexjindu);
          indexjindu++;
        }
        // Installing is attempted only once the displayed value reaches 100 and DownloadManager
        // has a URI for the finished file.
        Uri apkUri = indexjindu == 100 ? getDownloadUri(downLoadId) : null;
        if(apkUri != null){
          jindu = 0;
          installApk(apkUri);
          RxFlowableBus.getInstance().post("DownListener",100);
        }
        // Polling goes on until both conditions hold; after that no further ticks are scheduled.
        if(indexjindu <100 || apkUri == null){
          startJiSuan();
        }

      }
    }, sudu);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    Log.i("ooooooooooooooo","w2");
    downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
    // A sticky restart can deliver a null intent; with no url to work with, nothing is started.
    if (intent == null) {
      return START_STICKY;
    }
    String url = intent.getStringExtra("url");
    long downLoadId = SPUtils.getInstance().getApkId();
    Log.i("ooooooooooooooo",""+downLoadId);
    // -1 means no id is saved. A successful earlier download is installed only if its archive is
    // newer than the installed app, otherwise it is removed and fetched again; a failed download
    // or an id DownloadManager no longer knows (status -1) is fetched again; pending, running or
    // paused ones are left alone.
    if (downLoadId != -1) {
      int status = getDownloadStatus(downLoadId);
      if (status == DownloadManager.STATUS_SUCCESSFUL) {
        Uri downUri = getDownloadUri(downLoadId);
        if (downUri != null) {
          String apkPath = getDownloadPath(downLoadId);
          if (apkPath != null && compare(getApkInfo(apkPath))) {
            installApk(downUri);
          }else{
            downloadManager.remove(downLoadId);
            startDownload(url,""+intent.getStringExtra("description"),""+intent.getStringExtra("AppName"),""+intent.getStringExtra("pathName"));
          }
        }
      } else if (status == DownloadManager.STATUS_FAILED || status == -1) {
        //下载失败后再重新下载
        startDownload(url,""+intent.getStringExtra("description"),""+intent.getStringExtra("AppName"),""+intent.getStringExtra("pathName"));
      }else{
        Log.i("eeeeeeeeeeeeeeeees",""+status);
        Log.d("DownLoadService", "apk is already downloading");
      }

    }else{
      startDownload(url,""+intent.getStringExtra("description"),""+intent.getStringExtra("AppName"),""+intent.getStringExtra("pathName"));

    }
    return START_STICKY;
  }

  private void startDownload(String url,String description,String AppName,String pathName) {
    // Listens for the completion broadcast; the receiver unregisters itself on the first one it
    // gets.
    downLoadBroadCastReceiver = new DownLoadBroadCastReceiver();
    registerReceiver(downLoadBroadCastReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    Uri uri = Uri.parse(url);
    DownloadManager.Request request = new DownloadManager.Request(uri);
    request.setTitle(""+AppName);
    request.setDescription(description);
    // 在通知栏中显示，默认就是显示的
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
    request.setDestinationInExternalFilesDir(getApplicationContext(), Environment.DIRECTORY_DOWNLOADS, ""+pathName);
    // The returned id is saved so later start commands and the polling loop query this download.
    myId = downloadManager.enqueue(request);
    //保存id
    SPUtils.getInstance().setApkId(myId);

  }

  private void installApk(Uri uri) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setDataAndType(uri, "application/vnd.android.package-archive");
    // Starting an activity from a service context, which has no task of its own, needs
    // FLAG_ACTIVITY_NEW_TASK.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
    startActivity(intent);
    // Stopping triggers onDestroy, which cancels the pending polling tick.
    stopSelf();
  }

  private int getDownloadStatus(long downLoadId) {
    // Stays -1 when the cursor is null, has no row for the id, or the query throws; onStartCommand
    // treats that like a failure.
    int status = -1;
    DownloadManager.Query query = new DownloadManager.Query();
    query.setFilterById(downLoadId);

    Cursor c = downloadManager.query(query);
    if (c != null) {
      try {
        if (c.moveToFirst()) {
          Log.i("cccccccccccccccc","c issss"+c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)));
          status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
          return status;
        }
      } catch (Exception e) {
        Log.i("ccccccccccccccccc","asdasdasdasdasdasmmm111"+c);
        e.printStackTrace();
      } finally {
        Log.i("ccccccccccccccccc","asdasdasdasdasdasmmm222"+c);
        // The finally block closes the cursor on every path, including the early return of a found
        // status.
        c.close();
      }
    }else{
      Log.d("c","c is null");
    }
    Log.i("ccccccccccccccccc","asdasdasdasdasdasmmm333"+c);
    return status;
  }

  //获取下载的百分比
  private int getDownloadPercent(long downloadId) {
    int result = 0;
    DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);

    Cursor cursor = downloadManager.query(query);
    if (cursor.moveToFirst()) {
      int sofar = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
      long totalSize = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
      long writtenSize = cursor.getLong(sofar);
      // Multiplying before dividing keeps whole-number precision: 2,500,000 of 10,000,000 bytes
      // gives 250,000,000 / 10,000,000 = 25.
      result = (int) ((writtenSize * 100) / (totalSize));

    }
    cursor.close();

    return result;
  }

  private Uri getDownloadUri(long downloadId) {
    return downloadManager.getUriForDownloadedFile(downloadId);
  }

  private String getDownloadPath(long downloadId) {
    String path = null;
    Cursor c = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
    if (c != null) {
      if (c.moveToFirst()) {
        // COLUMN_LOCAL_URI holds a URI string; getPath turns it into the file path that
        // getPackageArchiveInfo expects.
        String local = c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
        if (local != null) {
          path = Uri.parse(local).getPath();
        }
      }
      c.close();
    }
    return path;
  }

  private PackageInfo getApkInfo(String apkPath) {
    PackageManager pm = getPackageManager();
    PackageInfo info =
        pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);

    if (info != null) {
      return info;
    }
    return null;

  }

  private boolean compare(PackageInfo apkInfo) {
    if (null == apkInfo) {
      return false;
    }

    int versionCode = AppUtils.getCurrentVersionCode(this);
    // Strictly newer only: with the installed app at 12, an archive also at 12 returns false, so
    // onStartCommand downloads again.
    if (apkInfo.versionCode > versionCode) {
      return true;
    }

    return false;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    myHandler.removeCallbacks(runnable);
    Log.d("DownLoadService", "-----------------DownLoadService  onDestory");
  }

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    // Used only as a started service; binding returns nothing.
    return null;
  }


  private DownLoadBroadCastReceiver downLoadBroadCastReceiver;

  private class DownLoadBroadCastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      unregisterReceiver(downLoadBroadCastReceiver);
    }
  }

}
