/*
 * Returns true for null or for a string with no characters.
 */
package com.hr.laonianshejiao.widget;

/**
 * Text helpers.
 */
public class TextUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
