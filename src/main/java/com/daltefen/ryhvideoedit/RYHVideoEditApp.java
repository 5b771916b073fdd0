package com.daltefen.ryhvideoedit;

import android.content.Context;

/**
 * Set-up of the video editor: it keeps the application context.
 */
public class RYHVideoEditApp {
    private static Context mContext;

    public static void init(Context context) {
        // Only the application context is kept, so the static field holds no activity. getContext
        // returns null until init runs.
        mContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return mContext;
    }
}
