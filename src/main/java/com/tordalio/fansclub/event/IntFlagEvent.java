/*
 * Immutable event pairing an int value with a boolean flag.
 */
package com.tordalio.fansclub.event;

public class IntFlagEvent {

    public final int value;

    public final boolean flag;

    public IntFlagEvent(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
