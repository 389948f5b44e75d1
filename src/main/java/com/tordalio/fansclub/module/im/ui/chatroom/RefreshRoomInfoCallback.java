/*
 * Fetches the chat room info again through GetChatRoomInfos once a refresh call succeeds; failures
 * get only the base ResultCallback handling.
 */
package com.tordalio.fansclub.module.im.ui.chatroom;

import com.tordalio.fansclub.base.ResultCallback;

class RefreshRoomInfoCallback extends ResultCallback<Void> {
    final ChatRoomActivity activity;

    RefreshRoomInfoCallback(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void aVoid) {
        activity.GetChatRoomInfos();
    }
}
