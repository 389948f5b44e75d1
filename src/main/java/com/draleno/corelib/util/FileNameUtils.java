package com.draleno.corelib.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names for saved files.
 */
public class FileNameUtils {
    private static final AtomicInteger COUNTER = new AtomicInteger();

    /**
     * A name from the current time plus a counter, e.g. "20190521_153012_3", unique within a run.
     */
    public static String generateName() {
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // The counter never resets within a process, so two calls in the same second still differ.
        return time + "_" + COUNTER.incrementAndGet();
    }
}
