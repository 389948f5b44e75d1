/*
 * Passes an IM message send result straight to the ResultCallback. Success gives the message, a
 * failure gives its code with a null throwable, and an exception gives code -1. The callback is
 * called without a null check, so it must be non-null.
 */
package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.base.ResultCallback;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.IMMessage;

class SendImMessageUncheckedCallback implements RequestCallback<Void> {
    final IMCore core;
    final ResultCallback callback;
    final IMMessage message;

    SendImMessageUncheckedCallback(IMCore core, ResultCallback callback, IMMessage message) {
        this.core = core;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void onSuccess(Void aVoid) {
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
