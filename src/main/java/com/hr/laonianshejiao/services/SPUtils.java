/*
 * Singleton over the private "download" SharedPreferences file, which keeps a single long id under
 * the key "apkId".
 */
package com.hr.laonianshejiao.services;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the id of the app update that the download service has queued.
 */
public class SPUtils {
    private static final SPUtils INSTANCE = new SPUtils();
    private SharedPreferences sp;

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Must be called before any other method, because sp stays null until then.
     */
    public void init(Context context) {
        sp = context.getSharedPreferences("download", Context.MODE_PRIVATE);
    }

    public long getApkId() {
        // Returns -1 when no id has been stored or after clear().
        return sp.getLong("apkId", -1L);
    }

    public void setApkId(long apkId) {
        sp.edit().putLong("apkId", apkId).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
