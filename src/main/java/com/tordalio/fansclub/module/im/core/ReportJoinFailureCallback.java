/*
 * Delivers a failed join to the original caller after the local room exit. A successful exit
 * reports the stored join code and error, while a failed exit reports the exit's own error
 * instead.
 */
package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.base.ResultCallback;

class ReportJoinFailureCallback extends ResultCallback<Boolean> {
    final AvChatJoinCallback parent;
    final int code;
    final Throwable error;

    ReportJoinFailureCallback(AvChatJoinCallback parent, int code, Throwable error) {
        this.parent = parent;
        this.code = code;
        this.error = error;
    }

    @Override
    public void onSuccess(Boolean aBoolean) {
        parent.helper.callback.onError(code, error);
    }

    @Override
    public void onError(int errorCode, Throwable error) {
        parent.helper.callback.onError(errorCode, error);
    }
}
