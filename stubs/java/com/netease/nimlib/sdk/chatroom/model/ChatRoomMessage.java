// Stand-in for the NetEase IM SDK's ChatRoomMessage: a message of a chat room (party room).
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface ChatRoomMessage extends IMMessage {
    void setChatRoomConfig(CustomChatRoomMessageConfig config);
}
