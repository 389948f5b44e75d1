/*
 * Immutable event bundling the session type, text and emoticon for a send; all three are stored as
 * given, with no null checks.
 */
package com.tordalio.fansclub.event;

import com.tordalio.fansclub.entity.EmoticonImgBean;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class EmoticonSendEvent {

    public final SessionTypeEnum sessionType;
    public final String text;
    public final EmoticonImgBean emoticon;

    public EmoticonSendEvent(SessionTypeEnum sessionType, String text, EmoticonImgBean emoticon) {
        this.sessionType = sessionType;
        this.text = text;
        this.emoticon = emoticon;
    }
}
