package com.draleno.corelib.util;

import android.util.Log;

/**
 * Log output for the app; messages without a tag go under "FansClub".
 */
public class Logger {
    private static final String DEFAULT_TAG = "FansClub";

    public static void error(String message) {
        error(DEFAULT_TAG, message);
    }

    public static void error(String tag, String message) {
        // String.valueOf logs a null message as "null" instead of passing null to Log.
        Log.e(tag == null ? DEFAULT_TAG : tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag == null ? DEFAULT_TAG : tag, String.valueOf(message));
    }
}
