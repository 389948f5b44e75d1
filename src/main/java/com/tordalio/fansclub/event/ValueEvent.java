/*
 * Immutable event carrying one int value, fixed at construction.
 */
package com.tordalio.fansclub.event;

public class ValueEvent {

    public final int value;

    public ValueEvent(int value) {
        this.value = value;
    }
}
