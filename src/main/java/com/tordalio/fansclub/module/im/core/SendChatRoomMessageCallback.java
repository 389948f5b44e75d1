/*
 * Passes a chat-room send result from the IM SDK to an optional ResultCallback. Success hands on
 * the sent message and then posts it on the EventBus, a failure passes the SDK code with a null
 * throwable, and an exception passes -1 with the throwable.
 */
package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.base.ResultCallback;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import org.greenrobot.eventbus.EventBus;

class SendChatRoomMessageCallback implements RequestCallback<Void> {
    final IMCore core;
    final ResultCallback callback;
    final ChatRoomMessage message;

    SendChatRoomMessageCallback(IMCore core, ResultCallback callback, ChatRoomMessage message) {
        this.core = core;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void onSuccess(Void aVoid) {
        if (callback != null) {
            callback.onSuccess(message);
        }
        // The EventBus post happens even when no callback was given.
        EventBus.getDefault().post(message);
    }

    @Override
    public void onFailed(int code) {
        if (callback != null) {
            callback.onError(code, null);
        }
    }

    @Override
    public void onException(Throwable exception) {
        if (callback != null) {
            callback.onError(-1, exception);
        }
    }
}
