/*
 * Reads sizes from the Context's DisplayMetrics, configuration and theme. When the system gives no
 * value, it falls back to fixed dp defaults converted with dpToPx.
 */
package com.draleno.corelib.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

/**
 * Screen sizes and unit conversion.
 */
public class DisplayUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Full display height including system bars.
     */
    public static int getRealScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return context.getResources().getDisplayMetrics().heightPixels;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics includes the system bars, whereas the fallback above uses heightPixels,
        // which leaves them out.
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 15 dp at density 1.5 is
        // 22.5, which becomes 23.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the system dimension is not found, 24 dp is used instead.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : dpToPx(context, 24);
    }

    public static int getActionBarSize(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        try {
            // 56 dp is used when the theme does not set actionBarSize; the TypedArray is recycled
            // in the finally block even if reading it throws.
            return a.getDimensionPixelSize(0, dpToPx(context, 56));
        } finally {
            a.recycle();
        }
    }

    /**
     * True on a large or extra-large screen.
     */
    public static boolean isTablet(Context context) {
        // The size bucket is isolated by the mask, and because the buckets are ordered, >= LARGE
        // covers both large and extra-large.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
