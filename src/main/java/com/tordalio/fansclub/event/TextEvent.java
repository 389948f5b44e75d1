/*
 * Immutable event carrying a single text string set at construction.
 */
package com.tordalio.fansclub.event;

public class TextEvent {

    public final String text;

    public TextEvent(String text) {
        this.text = text;
    }
}
