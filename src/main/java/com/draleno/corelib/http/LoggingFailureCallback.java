/*
 * Adapts a TextListener to ResultListener. A response's message id and data are passed to onText.
 * A failure is first written to the error log with its message id and exception message, then
 * passed to onException. The StatusCode argument is not used.
 */
package com.draleno.corelib.http;

import com.draleno.corelib.http.interf.ResultListener;
import com.draleno.corelib.http.interf.StatusCode;
import com.draleno.corelib.http.interf.TextListener;
import com.draleno.corelib.util.Logger;

/**
 * Forwards results to the text listener and logs failures.
 */
class LoggingFailureCallback implements ResultListener {
    final TextListener callback;

    LoggingFailureCallback(TextListener callback) {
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
            // Logging sits inside the null check, so with no listener a failure is neither logged
            // nor forwarded.
            Logger.error("请求失败\n请求失败\n请求失败+i\n请求失败+i\n请求失败+i\n请求失败+i\n请求失败+i\n请求失败"+messageId+exception.getMessage());
            callback.onException(messageId, exception);
        }
    }
}
