// Stand-in for the NetEase IM SDK's CustomChatRoomMessageConfig: skipHistory keeps a chat-room
// message out of the room's history.
package com.netease.nimlib.sdk.chatroom.model;

public class CustomChatRoomMessageConfig {
    public boolean skipHistory;
}
