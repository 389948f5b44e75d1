/*
 * Immutable event carrying a single text string set at construction.
 */
package com.tordalio.fansclub.event;

public class KeyEvent2 {

    public final String text;

    public KeyEvent2(String text) {
        this.text = text;
    }
}
