/*
 * Immutable event pairing a text with a session type; the constructor takes the text first, then
 * the session type.
 */
package com.tordalio.fansclub.event;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class SessionTextEvent {

    public final SessionTypeEnum sessionType;

    public final String text;

    public SessionTextEvent(String text, SessionTypeEnum sessionType) {
        this.text = text;
        this.sessionType = sessionType;
    }
}
