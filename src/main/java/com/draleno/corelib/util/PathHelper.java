package com.draleno.corelib.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Folder names for uploaded objects.
 */
public class PathHelper {

    /**
     * Today's date, e.g. "20190521", so uploads are grouped by day.
     */
    public static String getFolderName() {
        // Locale.US keeps the digits ASCII; the day follows the device's time zone.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
