/*
 * Extends the live module's preference helper with overloads that take the context from
 * LiveApplication.getContext(), so callers need not pass one. Each overload simply forwards to the
 * superclass method with that context.
 */
package com.hr.laonianshejiao.utils;

import com.tencent.qcloud.tim.tuikit.live.LiveApplication;

/**
 * The app's SharedPreferences helpers: the live module's, plus overloads that use the application
 * context.
 */
public class SpStorage extends com.tencent.qcloud.tim.tuikit.live.utils.SpStorage {

    public static void setStringValue(String spName, String key, String value) {
        setStringValue(LiveApplication.getContext(), spName, key, value);
    }

    public static String getStringValue(String spName, String key) {
        return getStringValue(LiveApplication.getContext(), spName, key);
    }

    public static String getHead() {
        return getHead(LiveApplication.getContext());
    }

    public static String getName() {
        return getName(LiveApplication.getContext());
    }
}
