/*
 * Passes an IM message send result from the IM SDK to an optional ResultCallback. Success hands
 * back the sent message, a failure passes its code with a null throwable, and an exception is
 * reported as code -1.
 */
package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.base.ResultCallback;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.IMMessage;

class SendImMessageCallback implements RequestCallback<Void> {
    final IMCore core;
    final ResultCallback callback;
    final IMMessage message;

    SendImMessageCallback(IMCore core, ResultCallback callback, IMMessage message) {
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
    public void onFailed(int code) {
        // With a null callback, every outcome does nothing.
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
