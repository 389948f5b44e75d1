/*
 * Immutable event carrying a single text string set at construction.
 */
package com.tordalio.fansclub.event;

public class MessageEvent {

    public final String text;

    public MessageEvent(String text) {
        this.text = text;
    }
}
