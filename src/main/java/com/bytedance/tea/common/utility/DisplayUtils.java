/*
 * Reads screen width, height and density from a Context's DisplayMetrics and caches the combined
 * size string and the density in static fields. The first call with a usable Context fills each
 * cache, and later calls return the cached value even if they pass null. A null Context or missing
 * metrics yields 0 for width and height.
 */
package com.bytedance.tea.common.utility;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

public class DisplayUtils {

    /**
     * True only for API levels strictly above KITKAT, so a KITKAT device itself gives false.
     */
    public static final boolean isKitKatOrLater = Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT;

    /**
     * An empty string means the size has not been computed yet, and getScreenSize rebuilds it on
     * each call until it is set.
     */
    private static String screenSize = "";

    /**
     * -1 marks the density as not yet read.
     */
    private static int cachedDensity = -1;

    public static Lock lock = new Lock();

    /**
     * Get width of a device's screen.
     */
    public static final int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm != null ? dm.widthPixels : 0;
    }

    /**
     * Get height of a device's screen.
     */
    public static final int getScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm != null ? dm.heightPixels : 0;
    }

    /**
     * Get size of a device's screen in a format of "&lt;width&gt;*&lt;height&gt;", eg. "1080*1920".
     */
    public static String getScreenSize(Context context) {

        // The size is stored only when both sides are positive, so a 0 width or height leaves it
        // empty and the next call tries again. For example, 1080 and 1920 give "1080*1920".
        if (StringUtils.isEmpty(screenSize)) {
            if (context == null) {
                return screenSize;
            }

            int width = getScreenWidth(context);
            int height = getScreenHeight(context);
            if (width > 0 && height > 0) {
                screenSize = width + "*" + height;
            }
        }
        return screenSize;
    }

    /**
     * Get DPI of a device's screen.
     */
    public static int getDensityDpi(Context context) {

        // The density is read once through the application context. A null context before that
        // first read returns -1.
        if (cachedDensity == -1 && context != null) {
            cachedDensity = context.getApplicationContext().getResources().getDisplayMetrics().densityDpi;
        }

        return cachedDensity;
    }

    public static class Lock {
    }
}
