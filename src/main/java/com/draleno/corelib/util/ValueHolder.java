package com.draleno.corelib.util;

/**
 * A mutable slot shared between threads and callbacks; hasValue() is false until the first set.
 */
public class ValueHolder<T> {
    private volatile T value;
    private volatile boolean hasValue;

    public T get() {
        return value;
    }

    public void set(T value) {
        // The value is written before the flag, so a reader that sees hasValue true also sees it.
        this.value = value;
        this.hasValue = true;
    }

    public boolean hasValue() {
        return hasValue;
    }
}
