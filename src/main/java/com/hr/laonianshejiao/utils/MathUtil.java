/*
 * Turns numbers into display strings and does decimal arithmetic, all through static methods with
 * no shared state. The display helpers parse decimal text with BigDecimal, round it, scale it into
 * 万, km or m units, and pass the double to formatFloatNumber or formatOneBit before adding a
 * suffix. The arithmetic helpers first convert each double with Double.toString, so the BigDecimal
 * works on the short decimal text rather than the exact binary value.
 */
package com.hr.laonianshejiao.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MathUtil {
    public static String longNum2Short(String num) {
        BigDecimal bigDecimal = new BigDecimal(num);
        // The value is rounded half up to two places before scaling, so "123456.789" becomes
        // 123456.79, then 12.345679 after dividing by 10000, which is shown as "12.35万".
        double d = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        double mm = d / 10000;
        // Values below 10000 are shown plainly with a trailing space. "9999.995" rounds to
        // 10000.00, so mm is exactly 1 and it takes the 万 branch, giving "1.00万".
        if (mm < 1) {
            return formatFloatNumber(d) + " ";
        }
        else {
            return formatFloatNumber(mm) + "万";
        }
    }

    /**
     * Works the same way as longNum2Short, except that amounts under 10000 get the 元 suffix.
     */
    public static String longMoney2Short(String num) {
        BigDecimal bigDecimal = new BigDecimal(num);
        double d = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        double mm = d / 10000;
        if (mm < 1) {
            return formatFloatNumber(d) + "元";
        }
        else {
            return formatFloatNumber(mm) + "万";
        }
    }


    /**
     * 两个数相减返回字符串
     *
     * @param str1 被减数
     * @param str2 减数
     */
    public static String minusNum2Short(String str1, String str2) {
        // A null or blank value on either side returns "0" before any parsing. Other non-numeric
        // text makes Float.parseFloat throw NumberFormatException.
        if (str1 == null || str1.trim().length() <= 0 ||
                str2 == null || str2.trim().length() <= 0) {
            return "0";
        }
        Float a = Float.parseFloat(str1);
        Float b = Float.parseFloat(str2);
        // Only a strictly larger minuend gives a string. Equal or smaller values return null, so
        // callers must handle null.
        if (a > b) {
            Float num = a - b;
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            //判断相减之后的数 是不是大于1万，大于1万就换单位
            if (num / 10000 > 1) {
                return decimalFormat.format((num / 10000)) + "万";
            }
            else {
                // Float concatenation prints Java's float text, so a difference of 12.5 gives
                // "12.5", not two fixed decimals.
                return num + "";
            }
        }
        else {
            return null;
        }
    }

    public static String show2Double(Double mum) {
        // Null, zero and negative values all display as "0".
        if (mum == null || mum <= 0) {
            return "0";
        }
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String str = decimalFormat.format(mum);
        return str;
    }

    public static String show2Double(String mum) {

        // Non-numeric text throws NumberFormatException. "3.14159" gives "3.14", and "2" gives
        // "2.00" because setScale pads the scale.
        BigDecimal bigDecimal = new BigDecimal(mum);
        return String.valueOf(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    public static long SurplusTime(long endTime, long severTime) {

        // Returns a plain difference, which is negative once severTime is past endTime.
        long v = endTime - severTime;
        return v;
    }

    public static String formatFloatNumber(double value) {
        // Zero gets the fixed text "0.00". Any other value uses a pattern with two decimal places.
        if (value != 0.00) {
            java.text.DecimalFormat df = new java.text.DecimalFormat("########.00");
            return df.format(value);
        }
        else
            return "0.00";
    }

    public static String formatFloatNumber(Double value) {
        // A null Double gives an empty string, while zero gives "0.00".
        if (value != null) {
            if (value.doubleValue() != 0.00) {
                java.text.DecimalFormat df = new java.text.DecimalFormat("########.00");
                return df.format(value);
            }
            else
                return "0.00";
        }
        else
            return "";
    }

    public static double round(double value, int scale,
                               int roundingMode) {
        // roundingMode takes one of the BigDecimal ROUND_ int constants. Unlike sum and the other
        // helpers, this builds the BigDecimal from the double itself, so the exact binary value is
        // what gets rounded.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(scale, roundingMode);
        return bd.doubleValue();
    }

    public static double sum(double value1, double value2) {
        // Going through Double.toString makes 0.1 + 0.2 return 0.3 rather than
        // 0.30000000000000004.
        return (new BigDecimal(Double.toString(value1))).add(new BigDecimal(Double.toString(value2))).doubleValue();
    }

    public static double sub(double value1, double value2) {
        return (new BigDecimal(Double.toString(value1))).subtract(new BigDecimal(Double.toString(value2))).doubleValue();
    }

    public static double mul(double value1, double value2) {
        return (new BigDecimal(Double.toString(value1))).multiply(new BigDecimal(Double.toString(value2))).doubleValue();
    }

    public static double div(double value1, double value2, int scale) {
        // The quotient is rounded half up to scale places. A zero divisor throws
        // ArithmeticException.
        return (new BigDecimal(Double.toString(value1))).divide(new BigDecimal(Double.toString(value2)), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double divNoScale(double value1, double value2) {
        // With no scale given, divide throws ArithmeticException when the quotient does not
        // terminate, for example 1 / 3.
        return (new BigDecimal(Double.toString(value1))).divide(new BigDecimal(Double.toString(value2))).doubleValue();
    }

    public static String balanceTrans(String value) {
        // Maps the "--" placeholder to "0"; a null value throws NullPointerException.
        return value.equals("--") ? "0" : value;
    }

    public static String formatOneBit(double value) {
        if (value != 0.0) {
            java.text.DecimalFormat df = new java.text.DecimalFormat("########.0");
            return df.format(value);
        }
        else
            return "0";
    }

    public static String m2km(String num) {
        if (num != null && num.length() != 0) {
            BigDecimal bigDecimal = new BigDecimal(num);
            double d = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            double mm = d / 1000.0D;
            // The input is in metres, rounded to one place: "850" gives "850.0m" and "1500" gives
            // "1.5km".
            return mm < 1.0D ? formatOneBit(d) + "m" : formatOneBit(mm) + "km";
        } else {
            return "0m";
        }
    }

    public static String toDistance(String num) {
        if (num != null && num.length() != 0) {
            BigDecimal bigDecimal = new BigDecimal(num);
            double d = bigDecimal.doubleValue();
            // The input is in kilometres. Values under 1 km are converted to metres, so "0.35"
            // gives "350.0m".
            return d < 1.0D ? formatOneBit(d * 1000.0D) + "m" : formatOneBit(d) + "km";
        } else {
            return "0m";
        }
    }
}
