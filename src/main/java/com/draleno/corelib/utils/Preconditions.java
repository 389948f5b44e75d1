package com.draleno.corelib.utils;

/**
 * Argument checks (the same check as com.draleno.corelib.util.Preconditions, which it uses).
 */
public class Preconditions {
    public static <T> T checkNotNull(T reference) {
        // Delegates, so both classes always throw the same NullPointerException for null.
        return com.draleno.corelib.util.Preconditions.checkNotNull(reference);
    }
}
