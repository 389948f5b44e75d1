/*
 * Immutable event carrying a single text string set at construction.
 */
package com.tordalio.fansclub.event;

public class TitleEvent {

    public final String text;

    public TitleEvent(String text) {
        this.text = text;
    }
}
