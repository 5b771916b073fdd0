/*
 * Formats counts and durations. numberFilter shortens large counts into 万 or 亿 units, and
 * timeForSFM builds an HH:MM:SS string from seconds.
 */
package com.hr.laonianshejiao.utils;

import java.text.DecimalFormat;

public class NumUtils {
    /**
     * 视频点赞等数量过滤器
     */
    public static String numberFilter(int longNum) {
        if (longNum > 9999 && longNum <= 999999) {
            DecimalFormat df = new DecimalFormat("##.#");
            // For example, 12345 becomes 1.2345, which the "##.#" pattern shows as "1.2万".
            return df.format((float) longNum / 10000) + "万";
        }
        else if (longNum > 999999 && longNum < 99999999) {
            // Uses integer division, so 1234567 gives "123万" with no decimal.
            return longNum / 10000 + "万";
        }
        else if (longNum > 99999999) {
            DecimalFormat df = new DecimalFormat("##.#");
            return df.format((float) longNum / 100000000) + "亿";
        }
        else {
            return longNum + "";
        }
    }


    //时间转换
    public static String timeForSFM(long count) {

        String time = "";

        // For 3725 seconds: hour 1, minute 2, second 5, giving "01:02:05". Hours above 99 print
        // all their digits.
        long hour = count / 3600;
        long minute = (count % 3600) / 60;

        long second = (count % 3600) % 60;

        if (hour < 10) {
            time += "0" + hour;
        }
        else {
            time += hour;
        }

        time += ":";

        if (minute < 10) {
            time += "0" + minute;
        }
        else {
            time += minute;
        }

        time += ":";

        if (second < 10) {
            time += "0" + second;
        }
        else {
            time += second;
        }

        return time;

    }
}
