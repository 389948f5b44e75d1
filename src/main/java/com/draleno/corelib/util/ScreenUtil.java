package com.draleno.corelib.util;

import android.content.Context;

/**
 * Screen helpers under the names some screens use; the work is done by {@link DisplayUtils}.
 */
public class ScreenUtil {

    /**
     * These methods only forward, so any change to DisplayUtils changes their results too.
     */
    public static int getScreenWidth(Context context) {
        return DisplayUtils.getScreenWidth(context);
    }

    public static int getStatusBarHeight(Context context) {
        return DisplayUtils.getStatusBarHeight(context);
    }

    public static int dp2px(Context context, float dp) {
        return DisplayUtils.dpToPx(context, dp);
    }

    public static boolean isTablet(Context context) {
        return DisplayUtils.isTablet(context);
    }
}
