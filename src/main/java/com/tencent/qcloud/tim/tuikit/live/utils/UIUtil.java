/*
 * Pixel helpers: converts dp to pixels by the display density, rounding half up, and reads the
 * full display height.
 */
package com.tencent.qcloud.tim.tuikit.live.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class UIUtil {

    public static int dp2px(Context context, int dp) {
        // Adding 0.5f before the int cast rounds positive values to the nearest pixel. For
        // example, 45dp at density 2.75 is 123.75, and 124.25 truncates to 124.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The height of the whole display, system bars included.
     */
    public static int getRealScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }
}
