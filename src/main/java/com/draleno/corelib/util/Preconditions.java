/*
 * Throws NullPointerException on null, else returns the argument so the check can sit inside an
 * expression.
 */
package com.draleno.corelib.util;

/**
 * Argument checks.
 */
public class Preconditions {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
