/*
 * Immutable event carrying one RoomBean reference, stored as passed.
 */
package com.tordalio.fansclub.event;

import com.tordalio.fansclub.entity.RoomBean;

public class RoomInfoEvent {

    public final RoomBean room;

    public RoomInfoEvent(RoomBean room) {
        this.room = room;
    }
}
