// Stand-in for the NetEase IM SDK's ChatRoomServiceObserver: observers of chat-room messages and of
// the logged-in account being put out of a room.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.inprocess.ImEngine;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

public class ChatRoomServiceObserver {
    ChatRoomServiceObserver() {
    }

    public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
        ImEngine.get().observe(ImEngine.get().chatRoomObservers, observer, register);
    }

    public void observeKickOutEvent(Observer<ChatRoomKickOutEvent> observer, boolean register) {
        ImEngine.get().observe(ImEngine.get().kickOutObservers, observer, register);
    }
}
