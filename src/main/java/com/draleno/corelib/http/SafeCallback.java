/*
 * Passes ResultListener events on to a TextListener. A response's message id and data go to
 * onText, dropping the status flag and code. An error's id and exception go to onException,
 * dropping the StatusCode. When the listener is null, both calls are skipped.
 */
package com.draleno.corelib.http;

import com.draleno.corelib.http.interf.ResultListener;
import com.draleno.corelib.http.interf.StatusCode;
import com.draleno.corelib.http.interf.TextListener;

class SafeCallback implements ResultListener {
    final TextListener callback;

    SafeCallback(TextListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(int messageId, boolean status, int code, String data) {
        if (callback != null) {
            callback.onText(messageId, data);
        }
    }

    @Override
    public void onError(int messageId, StatusCode code, HttpException exception) {
        if (callback != null) {
            callback.onException(messageId, exception);
        }
    }
}
