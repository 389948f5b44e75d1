// Stand-in for the NetEase IM SDK's ChatRoomMessageBuilder: builds outgoing chat-room messages of
// the logged-in account.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.inprocess.ChatRoomMessageImpl;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.io.File;

public class ChatRoomMessageBuilder {
    private ChatRoomMessageBuilder() {
    }

    public static ChatRoomMessage createChatRoomTextMessage(String roomId, String text) {
        return ChatRoomMessageImpl.text(roomId, text);
    }

    public static ChatRoomMessage createChatRoomImageMessage(String roomId, File file, String displayName, String nosTokenScene) {
        return ChatRoomMessageImpl.withAttachment(new ChatRoomMessageImpl(roomId, MsgTypeEnum.image), new ImageAttachment(file, displayName));
    }

    public static ChatRoomMessage createChatRoomCustomMessage(String roomId, MsgAttachment attachment) {
        return ChatRoomMessageImpl.withAttachment(new ChatRoomMessageImpl(roomId, MsgTypeEnum.custom), attachment);
    }

    /**
     * The scene names the cloud storage lifetime of any upload; nothing is uploaded here.
     */
    public static ChatRoomMessage createChatRoomCustomMessage(String roomId, MsgAttachment attachment, String nosTokenScene) {
        return createChatRoomCustomMessage(roomId, attachment);
    }
}
