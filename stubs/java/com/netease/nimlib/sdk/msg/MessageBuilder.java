// Stand-in for the NetEase IM SDK's MessageBuilder: builds outgoing P2P and team messages of the
// logged-in account.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.inprocess.MessageImpl;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class MessageBuilder {
    private MessageBuilder() {
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return MessageImpl.text(sessionId, sessionType, text);
    }

    /**
     * The scene names the cloud storage lifetime of the upload; the in-process IM keeps the file
     * where it is.
     */
    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName, String nosTokenScene) {
        return MessageImpl.withAttachment(new MessageImpl(sessionId, sessionType, MsgTypeEnum.image), new ImageAttachment(file, displayName));
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        return MessageImpl.withAttachment(new MessageImpl(sessionId, sessionType, MsgTypeEnum.custom), attachment);
    }

    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return MessageImpl.anchor(sessionId, sessionType, time);
    }
}
