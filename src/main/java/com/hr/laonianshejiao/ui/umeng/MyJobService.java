/*
 * Keeps the app's LocalService and RemoteService running through a persisted JobScheduler job.
 * startJob schedules the job. Each run checks whether both services appear among the running
 * services and starts both when either is missing. On API 24 and above the job runs once and
 * reschedules itself from onStartJob; below that it is registered as periodic.
 */
package com.hr.laonianshejiao.ui.umeng;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.Iterator;
import java.util.List;

@SuppressLint("NewApi")
public class MyJobService extends JobService {

    private static final String TAG = "MyJobService";

    //java 任务调度机制 中嵌入自动拉活核心通道
    @SuppressLint("NewApi")
    public static void startJob(Context context) {

        JobScheduler scheduler = (JobScheduler) context
                .getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Fixed job id 10, so each call replaces the earlier job with that id instead of adding
        // another one.
        JobInfo.Builder builder = new JobInfo.Builder(10,
                new ComponentName(context.getPackageName(), MyJobService.class.getName()));
        // Persisting the job across reboots requires the RECEIVE_BOOT_COMPLETED permission in the
        // manifest.
        builder.setPersisted(true);
        if (Build.VERSION.SDK_INT >= 24) {
            // A single run after at least one second; the chain continues only because onStartJob
            // calls startJob again.
            builder.setMinimumLatency(1000);
        } else {
            builder.setPeriodic(1000);
        }

        scheduler.schedule(builder.build());

    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.e(TAG, "开启job");
        //7.0以上循环查询服务是否存在
        if (Build.VERSION.SDK_INT >= 24) {
            startJob(this);
        }
        //已拉活，不再请求
        boolean isLocalServiceWork = isServiceRunning(this, LocalService.class.getName());
        boolean isRomteServiceWork = isServiceRunning(this, RemoteService.class.getName());

        if (isLocalServiceWork && isRomteServiceWork) {
            // Returning false tells the scheduler that the work is already finished, so
            // jobFinished never needs to be called.
            return false;
        }
        Log.e(TAG, "开启守护");
        //开启本地和远程服务
        try {
            startService(new Intent(this, LocalService.class));
            startService(new Intent(this, RemoteService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 判断服务是否在正常运行
     */
    private boolean isServiceRunning(Context mContext, String className) {

        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> servicesList = activityManager
                .getRunningServices(10);
        Iterator<ActivityManager.RunningServiceInfo> l = servicesList.iterator();
        while (l.hasNext()) {
            ActivityManager.RunningServiceInfo si = l.next();
            if (TextUtils.equals(si.service.getClassName(), className)) {
                isRunning = true;
            }
        }
        return isRunning;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
