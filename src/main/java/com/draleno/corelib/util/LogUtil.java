package com.draleno.corelib.util;

/**
 * Error logging used by the room cards; it writes through {@link Logger}.
 */
public class LogUtil {
    /**
     * A null tag falls back to Logger's default tag.
     */
    public static void error(String tag, String message) {
        Logger.error(tag, message);
    }
}
