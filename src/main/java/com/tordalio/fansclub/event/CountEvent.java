/*
 * Immutable event carrying one int count, fixed by the constructor.
 */
package com.tordalio.fansclub.event;

public class CountEvent {

    public final int count;

    public CountEvent(int count) {
        this.count = count;
    }
}
