/*
 * Forwards the result of entering a chat room to an optional ResultCallback. Success passes the
 * EnterChatRoomResultData through, a failure code becomes onError with that code, and an exception
 * becomes onError with -1.
 */
package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.base.ResultCallback;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

class EnterChatRoomCallback implements RequestCallback<EnterChatRoomResultData> {

    final IMCore core;
    final ResultCallback callback;

    EnterChatRoomCallback(IMCore core, ResultCallback callback) {
        this.core = core;
        this.callback = callback;
    }

    // 进入聊天室成功
    @Override
    public void onSuccess(EnterChatRoomResultData result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onFailed(int code) {
        if (callback != null) {
            // The code is wrapped in a new Throwable, so this path never hands the caller a null
            // error.
            callback.onError(code, new Throwable("错误码:" + code));
        }
    }

    @Override
    public void onException(Throwable exception) {
        if (callback != null) {
            callback.onError(-1, exception);
        }
    }
}
