/*
 * Formats a duration given in seconds. getTime puts whole days in front when the time is over
 * 86400, showshi adds an HH: part when it is at least an hour, and showFenMiao writes zero-padded
 * MM:SS.
 */
package com.hr.laonianshejiao.utils;

public class RYHForTime {

    public static String getTime(long time) {
        String str;
        if (time >= 3600) {
            // Exactly 86400 is not over the limit, so it shows "24:00:00". 90061 gives
            // "1天01:01:01".
            if (time > 86400) {
                str = (time / 86400) + "天";
                str += showshi(time % 86400);
            }
            else {

                str = showshi(time);
            }
            return str;
        }
        else {
            // Under an hour the hours are fixed at "00": 125 gives "00:02:05".
            str = "00:";
            str += showFenMiao(time);
            return str;
        }
    }

    public static String showshi(long time) {
        String str;
        if (time < 3600) {
            str = "00:";
            str += showFenMiao(time);
            return str;
        }
        else {
            if (time / 3600 < 10) {
                str = "0";
                str += (time / 3600) + ":";
            }
            else {
                str = (time / 3600) + ":";
            }
            time %= 3600;
            str += showFenMiao(time);
            return str;
        }
    }

    public static String showFenMiao(long time) {
        String str;
        // Minutes are not capped at 59, so a valid MM:SS needs a value below 3600.
        if (time / 60 < 10) {
            str = "0";
            str += time / 60 + ":";
        }
        else {
            str = (time / 60 + "") + ":";
        }

        time %= 60;
        if (time < 10) {
            str += "0";
            str += time;
        }
        else {
            str += time + "";
        }
        return str;
    }
}
