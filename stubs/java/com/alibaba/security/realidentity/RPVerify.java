// Stand-in for Alibaba RPVerify (real-person verification): no camera or verification service is
// available here, so start() reports AUDIT_NOT (not verified) on the main thread.
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RPVerify {

    private static boolean sInitialized;

    public static void init(Context context) {
        sInitialized = true;
    }

    public static void start(Context context, String token, final RPEventListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onFinish(RPResult.AUDIT_NOT, "-1", "real-person verification not available"));
    }
}
