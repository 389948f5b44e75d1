/*
 * Picks a display format for a message time by comparing its calendar year and day-of-year with
 * the device's current local time.
 */
package com.draleno.corelib.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times for message lists.
 */
public class DateUtil {

    /**
     * "HH:mm" for today, "昨天" for yesterday, "MM-dd" earlier this year, else "yyyy-MM-dd".
     */
    public static String formatTime(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            // "Yesterday" is recognised only within the same calendar year, so 31 Dec seen on 1
            // Jan gives yyyy-MM-dd. A later date in the same year gives a negative count and falls
            // to MM-dd.
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return new SimpleDateFormat("HH:mm", Locale.US).format(date);
            }
            if (days == 1) {
                return "昨天";
            }
            return new SimpleDateFormat("MM-dd", Locale.US).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }
}
