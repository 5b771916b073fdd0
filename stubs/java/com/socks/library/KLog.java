// Stand-in for KLog: info logging to android.util.Log.
package com.socks.library;

import android.util.Log;

public final class KLog {

    private KLog() {
    }

    public static void i(String tag, Object... msgs) {
        StringBuilder sb = new StringBuilder();
        for (Object msg : msgs) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(msg);
        }
        // No caller location is added to the line, unlike KLog, which prefixes the log with it.
        Log.i(tag, sb.toString());
    }
}
