/*
 * Reads and writes strings in named SharedPreferences files, with shortcuts for the token, uid,
 * avatar and nickname kept in the "user" file.
 */
package com.tencent.qcloud.tim.tuikit.live.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.qcloud.tim.tuikit.live.LiveApplication;

public class SpStorage {
    /**
     * Mode 0 keeps the file private to the app; commit writes synchronously and its result is
     * ignored. A null context writes nothing.
     */
    public static void setStringValue(Context context, String spName, String key, String value) {
        if (null != context) {
            SharedPreferences sp = context.getSharedPreferences(spName, 0);
            SharedPreferences.Editor e = sp.edit();
            e.putString(key, value);
            e.commit();
        }
    }


    /**
     * Returns an empty string both for a null context and for an absent key.
     */
    public static String getStringValue(Context context, String spName, String key) {
        if (null != context) {
            SharedPreferences sp = context.getSharedPreferences(spName, 0);
            return sp.getString(key, "");
        }

        return "";
    }

    /**
     * Token and uid use the application context from LiveApplication, while head and name take the
     * caller's context.
     */
    public static String getToken(){
        return getStringValue(LiveApplication.getContext(),"user","token");
    }

    public static String getUid(){
        return getStringValue(LiveApplication.getContext(),"user","uid");
    }
    public static  String getHead(Context mcontext){
        return  getStringValue(mcontext,"user","head");
    }
    public static  String getName(Context mcontext){
        return  getStringValue(mcontext,"user","nickname");
    }
}
