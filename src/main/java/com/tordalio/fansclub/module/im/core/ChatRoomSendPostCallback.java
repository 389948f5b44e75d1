package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.base.ResultCallback;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Like ChatRoomSendNullErrorCallback, except that on success the message is also passed to
 * EventBus.getDefault().post after the callback, even when the callback is null. Failures are not passed on.
 */
class ChatRoomSendPostCallback implements RequestCallback<Void> {
    final IMCore core;
    final ResultCallback callback;
    final ChatRoomMessage message;

    ChatRoomSendPostCallback(IMCore core, ResultCallback callback, ChatRoomMessage message) {
        this.core = core;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void onSuccess(Void aVoid) {
        if (callback != null) {
            callback.onSuccess(message);
        }
        EventBus.getDefault().post(message);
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
