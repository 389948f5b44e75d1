/*
 * Immutable event pairing an int id with a name string.
 */
package com.tordalio.fansclub.event;

public class IdNameEvent {

    public final int id;
    public final String name;

    public IdNameEvent(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
