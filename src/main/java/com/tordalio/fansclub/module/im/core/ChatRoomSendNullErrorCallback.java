package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.base.ResultCallback;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

/**
 * Like ChatRoomSendCallback, except that a failure passes a null throwable. Receivers must handle
 * an error carrying only its code.
 */
class ChatRoomSendNullErrorCallback implements RequestCallback<Void> {
    final IMCore core;
    final ResultCallback callback;
    final ChatRoomMessage message;

    ChatRoomSendNullErrorCallback(IMCore core, ResultCallback callback, ChatRoomMessage message) {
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
            callback.onError(i, null);
        }
    }

    @Override
    public void onException(Throwable e) {
        if (callback != null) {
            callback.onError(-1, e);
        }
    }
}
