/*
 * Immutable event carrying a single text string set at construction.
 */
package com.tordalio.fansclub.event;

public class PathEvent {

    public final String text;

    public PathEvent(String text) {
        this.text = text;
    }

}
