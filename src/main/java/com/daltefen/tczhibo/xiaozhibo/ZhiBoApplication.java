package com.daltefen.tczhibo.xiaozhibo;

import android.app.Application;
import android.content.Context;

/**
 * Set-up of the live-room screens: they read the application context from here.
 */
public class ZhiBoApplication {
    private static Context mContext;

    /**
     * An instance method, but the field is static; getContext returns null until init has run on
     * some instance.
     */
    public void init(Application application) {
        mContext = application.getApplicationContext();
    }

    public static Context getContext() {
        return mContext;
    }
}
