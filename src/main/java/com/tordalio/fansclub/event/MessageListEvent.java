/*
 * Event carrying a list of IM messages; the final field fixes the reference, but the list's
 * contents can still change.
 */
package com.tordalio.fansclub.event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class MessageListEvent {
    public final List<IMMessage> messages;

    public MessageListEvent(List<IMMessage> messages) {
        this.messages = messages;
    }
}
