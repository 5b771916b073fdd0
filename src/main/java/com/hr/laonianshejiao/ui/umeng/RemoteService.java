package com.hr.laonianshejiao.ui.umeng;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * One of the two services that MyJobService keeps running, in a process of its own; the system
 * restarts it when it is killed.
 */
public class RemoteService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after its process is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; it is only started.
        return null;
    }
}
