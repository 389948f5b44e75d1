/*
 * Records the result of entering a chat room in the helper's joinedRoomResults, keyed by room id.
 * It then signals the optional caller callback with null on success, or forwards the error code
 * and exception unchanged.
 */
package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.base.ResultCallback;
import com.draleno.corelib.util.Logger;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

class EnterRoomCallback extends ResultCallback<EnterChatRoomResultData> {
    final IMHelper helper;
    final String roomId;
    final ResultCallback callback;

    EnterRoomCallback(IMHelper helper, String roomId, ResultCallback callback) {
        this.helper = helper;
        this.roomId = roomId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(EnterChatRoomResultData v) {
        helper.joinedRoomResults.put(roomId, v);
        Logger.error(IMHelper.TAG, "joinChatRoom success:" + roomId);
        // The callback may be null, in which case a success is only stored and logged.
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    @Override
    public void onError(int errorCode, Throwable exception) {
        if (callback != null) {
            callback.onError(errorCode, exception);
        }
    }
}
