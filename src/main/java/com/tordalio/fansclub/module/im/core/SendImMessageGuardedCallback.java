/*
 * Maps the SDK's three send outcomes onto a ResultCallback that may be null. onSuccess receives
 * the stored message, onFailed becomes onError with the SDK code and no throwable, and onException
 * becomes onError with code -1.
 */
package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.base.ResultCallback;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.IMMessage;

class SendImMessageGuardedCallback implements RequestCallback<Void> {
    final IMCore core;
    final ResultCallback callback;
    final IMMessage message;

    SendImMessageGuardedCallback(IMCore core, ResultCallback callback, IMMessage message) {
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
        if (callback != null) {
            callback.onError(code, null);
        }
    }

    @Override
    public void onException(Throwable exception) {
        if (callback != null) {
            // Code -1 is used for every exception, whatever the throwable is.
            callback.onError(-1, exception);
        }
    }
}
