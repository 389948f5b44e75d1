/*
 * Event with a fixed int code and an optional session type and text. The no-argument constructor
 * sets code -1, the text constructor sets -2 and fills both fields, and the int constructor
 * accepts any code, leaving the other two fields null.
 */
package com.tordalio.fansclub.event;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class SessionChangeEvent {

    public final int code;

    public SessionTypeEnum sessionType;

    public String text;

    /**
     * code = -1
     */
    public SessionChangeEvent() {
        code = -1;
    }

    public SessionChangeEvent(int code) {
        this.code = code;
    }

    /**
     * code = -2
     */
    public SessionChangeEvent(String text, SessionTypeEnum sessionType) {
        code = -2;
        this.text = text;
        this.sessionType = sessionType;
    }
}
