/*
 * Immutable event carrying one RoomBean reference, stored as passed.
 */
package com.tordalio.fansclub.event;

import com.tordalio.fansclub.entity.RoomBean;

public class RoomEvent {

    public final RoomBean room;

    public RoomEvent(RoomBean room) {
        this.room = room;
    }
}
