/*
 * Shows a short toast with the live module's application context, so no activity is needed.
 */
package com.hr.laonianshejiao.utils;

import android.widget.Toast;

import com.tencent.qcloud.tim.tuikit.live.LiveApplication;

public class ToastUtil {

    public static void showShort(String msg) {
        Toast.makeText(LiveApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
