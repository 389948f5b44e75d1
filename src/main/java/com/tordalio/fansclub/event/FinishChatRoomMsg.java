/*
 * Event carrying a Type value; the Type enum has the single constant INITIATIVE.
 */
package com.tordalio.fansclub.event;

public class FinishChatRoomMsg {

    public enum Type {
        INITIATIVE
    }

    public final Type type;

    public FinishChatRoomMsg(Type type) {
        this.type = type;
    }
}
