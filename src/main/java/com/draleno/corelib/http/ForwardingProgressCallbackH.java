/*
 * Adapts a TextListener to the CombinedListener interface. The response's message id and data go
 * to onText, and the error's id and exception go to onException; the status flag and code are
 * dropped. Nothing is forwarded when the listener is null.
 */
package com.draleno.corelib.http;

import com.draleno.corelib.http.interf.CombinedListener;
import com.draleno.corelib.http.interf.TextListener;

/**
 * Forwards results to the text listener and ignores progress.
 */
class ForwardingProgressCallbackH implements CombinedListener {
    final TextListener callback;

    ForwardingProgressCallbackH(TextListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(int messageId, boolean status, int code, String data) {
        if (callback != null) {
            callback.onText(messageId, data);
        }
    }

    @Override
    public void onError(int messageId, HttpException exception) {
        if (callback != null) {
            callback.onException(messageId, exception);
        }
    }

    /**
     * Progress reports stop here, so a caller using this adapter is told only about completion or
     * failure.
     */
    @Override
    public void onProgress(int messageId, long progress, long total) {

    }
}
