/*
 * After the chat-room exit that follows a kick-out succeeds, tells the helper that the kicked room
 * was exited, passing no callback. Failures get only the ResultCallback base handling.
 */
package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.base.ResultCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;

class LeaveRoomAfterKickCallback extends ResultCallback<Void> {
    final OnChatRoomKickOutObserver observer;
    final ChatRoomKickOutEvent event;

    LeaveRoomAfterKickCallback(OnChatRoomKickOutObserver observer, ChatRoomKickOutEvent event) {
        this.observer = observer;
        this.event = event;
    }

    @Override
    public void onSuccess(Void aVoid) {
        IMHelper.getInstance().onRoomExited(event.getRoomId(), null);
    }
}
