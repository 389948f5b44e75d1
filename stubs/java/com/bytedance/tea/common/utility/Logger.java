// Stands in for the ByteDance analytics utility Logger (com.bytedance.tea), which is not served:
// writes to the Android log; debug output is on when the "TeaLog" tag is loggable at DEBUG.
package com.bytedance.tea.common.utility;

import android.util.Log;

public class Logger {

    private static final String SWITCH_TAG = "TeaLog";

    private Logger() {
    }

    /** True when debug logging is switched on for this device (setprop log.tag.TeaLog DEBUG). */
    public static boolean debug() {
        return Log.isLoggable(SWITCH_TAG, Log.DEBUG);
    }

    public static void d(String tag, String msg) {
        if (debug() && msg != null) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
