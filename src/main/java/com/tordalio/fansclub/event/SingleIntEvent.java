/*
 * Immutable event carrying one int value, fixed at construction.
 */
package com.tordalio.fansclub.event;

public class SingleIntEvent {

    public final int value;

    public SingleIntEvent(int value) {
        this.value = value;
    }
}
