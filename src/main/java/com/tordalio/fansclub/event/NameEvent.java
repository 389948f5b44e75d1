/*
 * Immutable event carrying a single text string set at construction.
 */
package com.tordalio.fansclub.event;

public class NameEvent {

    public final String text;

    public NameEvent(String text) {
        this.text = text;
    }
}
