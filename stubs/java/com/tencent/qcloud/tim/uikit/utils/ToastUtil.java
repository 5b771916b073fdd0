// Stand-in for Tencent TUIKit: shows a real short Toast on the main thread, using the running
// application as context (TUIKit's own init is not part of this app).
package com.tencent.qcloud.tim.uikit.utils;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {

    public static void toastShortMessage(final String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Application app = currentApplication();
            if (app != null) {
                Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
