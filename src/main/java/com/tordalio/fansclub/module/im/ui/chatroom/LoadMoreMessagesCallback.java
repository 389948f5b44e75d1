/*
 * Puts an older page of chat room messages at the top of the message list and clears
 * isLoadingHistory whether the request succeeds or fails.
 */
package com.tordalio.fansclub.module.im.ui.chatroom;

import com.tordalio.fansclub.base.ResultCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

class LoadMoreMessagesCallback extends ResultCallback<List<ChatRoomMessage>> {
    final ChatRoomActivity activity;

    LoadMoreMessagesCallback(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<ChatRoomMessage> chatRoomMessages) {
        // Prepends without scrolling, unlike the first history load, which appends and scrolls to
        // the bottom.
        activity.mChatRoomAdapter.prependMessages(chatRoomMessages);
        activity.isLoadingHistory = false;
    }

    @Override
    public void onError(int code, Throwable throwable) {
        super.onError(code, throwable);
        activity.isLoadingHistory = false;
    }
}
