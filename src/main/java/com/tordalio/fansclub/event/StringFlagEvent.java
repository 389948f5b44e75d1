/*
 * Immutable event of a text plus a flag; the one-argument constructor sets the flag to false, and
 * the two-argument one takes both values.
 */
package com.tordalio.fansclub.event;

public class StringFlagEvent {

    public final boolean flag;

    public final String text;

    public StringFlagEvent(String text) {
        this.text = text;
        flag = false;
    }

    public StringFlagEvent(boolean flag, String text) {
        this.flag = flag;
        this.text = text;
    }

}
