/*
 * Handles the first page of chat room history: shows it at the bottom of the list and only then
 * turns on scroll-driven loading of older pages.
 */
package com.tordalio.fansclub.module.im.ui.chatroom;

import com.tordalio.fansclub.base.ResultCallback;
import com.draleno.corelib.util.Logger;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

class LoadHistoryCallback extends ResultCallback<List<ChatRoomMessage>> {
    final ChatRoomActivity activity;

    LoadHistoryCallback(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<ChatRoomMessage> chatRoomMessages) {
        // Only text messages are logged, at error level, as type, time, content and uuid.
        for (IMMessage imMessage : chatRoomMessages) {
            if (imMessage.getMsgType() == MsgTypeEnum.text) {
                Logger.error(activity.TAG_LOG, imMessage.getMsgType().name() + "," + imMessage.getTime() + "," + imMessage.getContent() + "," + imMessage.getUuid());
            }
        }
        activity.mChatRoomAdapter.appendMessages(chatRoomMessages);
        // Scrolling runs after the append, so the newest loaded message is in view.
        activity.scrollToBottom();
        // The history scroll listener is created and registered only after a successful load; on
        // error no listener is added, and only the loading flag is cleared.
        activity.mChatMessageHistoryLoadListener = activity.new HistoryScrollListener();

        activity.rvMessage.addOnScrollListener(activity.mChatMessageHistoryLoadListener);
        activity.isLoadingHistory = false;
    }

    @Override
    public void onError(int code, Throwable throwable) {
        super.onError(code, throwable);
        activity.isLoadingHistory = false;
    }
}
