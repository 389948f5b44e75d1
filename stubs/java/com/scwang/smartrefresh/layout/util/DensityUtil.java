// Stands in for SmartRefreshLayout's DensityUtil (com.scwang.smartrefresh), which is not served:
// only the dp-to-pixel conversion the app calls.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {

    /** Converts density-independent pixels to pixels of the device's display, rounded. */
    public static int dp2px(float dpValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
