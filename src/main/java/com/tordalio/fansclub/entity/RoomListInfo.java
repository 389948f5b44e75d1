package com.tordalio.fansclub.entity;

/**
 * An entry of the party card list: type "chatRoom" is a live room, anything else a reservation.
 */
public class RoomListInfo {

    private String id;
    /**
     * Compared as text: only the exact string "chatRoom" marks a live room.
     */
    private String type;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
