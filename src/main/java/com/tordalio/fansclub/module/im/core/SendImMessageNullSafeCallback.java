/*
 * Forwards an IM message send result to an optional ResultCallback. Success delivers the message
 * stored at construction, an SDK failure code arrives with a null throwable, and an exception
 * arrives under code -1.
 */
package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.base.ResultCallback;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.IMMessage;

class SendImMessageNullSafeCallback implements RequestCallback<Void> {
    final IMCore core;
    final ResultCallback callback;
    final IMMessage message;

    SendImMessageNullSafeCallback(IMCore core, ResultCallback callback, IMMessage message) {
        this.core = core;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void onSuccess(Void aVoid) {
        // Each of the three outcomes checks for a null callback, so passing none is allowed.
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
            callback.onError(-1, exception);
        }
    }
}
