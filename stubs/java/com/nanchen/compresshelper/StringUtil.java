// Stand-in for CompressHelper's StringUtil: the empty-string check.
package com.nanchen.compresshelper;

public class StringUtil {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
