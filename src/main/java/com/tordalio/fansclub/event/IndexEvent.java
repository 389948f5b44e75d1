/*
 * Immutable event carrying one int index, fixed at construction.
 */
package com.tordalio.fansclub.event;

public class IndexEvent {

    public final int index;

    public IndexEvent(int index) {
        this.index = index;
    }
}
