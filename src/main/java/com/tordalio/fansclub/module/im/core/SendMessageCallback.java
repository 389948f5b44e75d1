/*
 * Completes sending an IM message. Success hands the sent message to the ResultCallback, a failure
 * code gives onError with a null throwable, and an exception gives onError with -1.
 */
package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.base.ResultCallback;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.IMMessage;

class SendMessageCallback implements RequestCallback<Void> {

    final IMCore core;
    final ResultCallback callback;
    final IMMessage message;

    SendMessageCallback(IMCore core, ResultCallback callback, IMMessage message) {
        this.core = core;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void onSuccess(Void param) {
        // The SDK result is Void, so the message stored at construction is what the caller gets
        // back.
        callback.onSuccess(message);
    }

    @Override
    public void onFailed(int code) {
        callback.onError(code, null);
    }

    @Override
    public void onException(Throwable exception) {
        callback.onError(-1, exception);
    }
}
