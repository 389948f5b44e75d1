package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.base.ResultCallback;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

/**
 * Success hands back the sent message. A failure wraps the code in a RuntimeException, and an
 * exception reports code -1. A null callback ignores all results.
 */
class ChatRoomSendCallback implements RequestCallback<Void> {
    final IMCore core;
    final ResultCallback callback;
    final ChatRoomMessage message;

    ChatRoomSendCallback(IMCore core, ResultCallback callback, ChatRoomMessage message) {
        this.core = core;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void onSuccess(Void aVoid) {
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    @Override
    public void onFailed(int i) {
        if (callback != null) {
            callback.onError(i, new RuntimeException("error code:" + i));
        }
    }

    @Override
    public void onException(Throwable e) {
        if (callback != null) {
            callback.onError(-1, e);
        }
    }
}
