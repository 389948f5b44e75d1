package com.tordalio.fansclub.event;

/**
 * Posted after a notice switch was turned on or off: type is the switch, operate the new state.
 */
public class TurnNoticeMsg {

    /**
     * Final fields, so an event cannot change once posted. operate is text, not a boolean.
     */
    public final int type;
    public final String operate;

    public TurnNoticeMsg(int type, String operate) {
        this.type = type;
        this.operate = operate;
    }
}
