/*
 * Throttles clicks app-wide with one static timestamp: isDoubleClick returns true when it is
 * called within 500 ms of the previous call from any caller.
 */
package com.hr.laonianshejiao.utils;

public class NoDoubleClickUtils {
    private static long lastClickTime;
    private final static int SPACE_TIME = 500;

    public synchronized static boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean isDoubleClick;
        if (currentTime - lastClickTime <= SPACE_TIME) {
            isDoubleClick = true;
        } else {
            isDoubleClick = false;
        }
        // The timestamp updates even on a rejected click, so rapid tapping keeps being rejected
        // until there is a 500 ms pause.
        lastClickTime = currentTime;
        return isDoubleClick;
    }
}
