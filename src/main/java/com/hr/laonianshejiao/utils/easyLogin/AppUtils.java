/*
 * Stateless helpers that convert between dp and pixels using the display density. They also read
 * the default display's pixel size and the app's own version name and code from the package
 * manager.
 */
package com.hr.laonianshejiao.utils.easyLogin;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class AppUtils {
    /**
     * Multiplies by density and adds 0.5 before truncating, which rounds to the nearest pixel:
     * 10dp at density 2.75 gives 27.5 + 0.5, so 28px. If resources cannot be read, the input is
     * returned truncated.
     */
    public static int dp2px(Context context, float dpValue) {
        try {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        } catch (Exception e) {
            return (int)dpValue;
        }
    }

    /**
     * Inverse of dp2px with the same rounding: 100px at density 2.75 is 36.36 + 0.5, truncated to
     * 36dp.
     */
    public static int px2dp(Context context, float pxValue) {
        try {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (pxValue / scale + 0.5f);
        } catch (Exception e) {
            return (int)pxValue;
        }
    }



    /**
     * 获取手机宽度像素
     */
    public static int getPhoneWidthPixels(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Without a WindowManager the metrics keep their zero defaults, so 0 is returned; the
        // height method below behaves the same way.
        if (null != wm) {
            wm.getDefaultDisplay().getMetrics(displayMetrics);
        }
        return displayMetrics.widthPixels;
    }

    /**
     * 获取手机高度像素
     */
    public static int getPhoneHeightPixels(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (null != wm) {
            wm.getDefaultDisplay().getMetrics(displayMetrics);
        }
        return displayMetrics.heightPixels;
    }


    public static String getCurrentVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getCurrentVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
