/*
 * Lets a TextListener serve as a ResultListener. onResponse passes the id and body text to onText
 * and ignores the status flag and code. onError passes the id and HttpException to onException and
 * ignores the StatusCode. Both are skipped when the wrapped listener is null.
 */
package com.draleno.corelib.http;

import com.draleno.corelib.http.interf.ResultListener;
import com.draleno.corelib.http.interf.StatusCode;
import com.draleno.corelib.http.interf.TextListener;

class ForwardingCallbackD implements ResultListener {
    final TextListener callback;

    ForwardingCallbackD(TextListener callback) {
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
