/*
 * Turns a void message operation result into a ResultCallback call. It reports -1 with the
 * exception on an exception, and the failure code with a null Throwable on failure.
 */
package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.base.ResultCallback;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * @description 【消息操作结果回调】
 */
class MessageResultCallback implements RequestCallback<Void> {
    final IMCore imCore;
    final ResultCallback callback;
    final IMMessage message;

    MessageResultCallback(IMCore imCore, ResultCallback callback, IMMessage message) {
        this.imCore = imCore;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void onSuccess(Void aVoid) {
        // The service returns no data, so the message this callback was built with is reported
        // instead.
        callback.onSuccess(message);
    }

    @Override
    public void onException(Throwable throwable) {
        callback.onError(-1, throwable);
    }

    @Override
    public void onFailed(int i) {
        callback.onError(i, null);
    }
}
