// Part of the in-process stand-in for the NetEase IM SDK: the message object behind ChatRoomMessage,
// kept in a chat room's history by ImEngine.
package com.netease.nimlib.inprocess;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.CustomChatRoomMessageConfig;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class ChatRoomMessageImpl extends MessageImpl implements ChatRoomMessage {
    CustomChatRoomMessageConfig chatRoomConfig;

    public ChatRoomMessageImpl(String roomId, MsgTypeEnum msgType) {
        super(roomId, SessionTypeEnum.ChatRoom, msgType);
    }

    private ChatRoomMessageImpl() {
    }

    public static ChatRoomMessageImpl text(String roomId, String text) {
        ChatRoomMessageImpl message = new ChatRoomMessageImpl(roomId, MsgTypeEnum.text);
        message.content = text == null ? "" : text;
        return message;
    }

    public static ChatRoomMessageImpl withAttachment(ChatRoomMessageImpl message, MsgAttachment attachment) {
        message.attachment = attachment;
        return message;
    }

    /**
     * A notification the room itself sends about one of its members.
     */
    static ChatRoomMessageImpl notification(String roomId, String account, String nick, long time, MsgAttachment attachment) {
        ChatRoomMessageImpl message = new ChatRoomMessageImpl();
        message.uuid = java.util.UUID.randomUUID().toString().replace("-", "");
        message.sessionId = roomId;
        message.sessionType = SessionTypeEnum.ChatRoom;
        message.msgType = MsgTypeEnum.notification;
        message.status = com.netease.nimlib.sdk.msg.constant.MsgStatusEnum.success;
        message.fromAccount = account;
        message.fromNick = nick;
        message.time = time;
        message.attachment = attachment;
        return message;
    }

    @Override
    protected MessageImpl newInstance() {
        return new ChatRoomMessageImpl();
    }

    boolean skipsHistory() {
        return chatRoomConfig != null && chatRoomConfig.skipHistory;
    }

    @Override
    public void setChatRoomConfig(CustomChatRoomMessageConfig config) {
        this.chatRoomConfig = config;
    }
}
