/*
 * Immutable event pairing a boolean flag with a text, both set by the constructor.
 */
package com.tordalio.fansclub.event;

public class FlagTextEvent {

    public final boolean flag;

    public final String text;

    public FlagTextEvent(boolean flag, String text) {
        this.flag = flag;
        this.text = text;
    }
}
