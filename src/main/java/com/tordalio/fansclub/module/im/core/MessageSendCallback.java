/*
 * Reports a message send result to an optional ResultCallback. Success gives the sent message
 * itself, an exception becomes error code -1, and a failure passes its code with a null Throwable.
 * With a null callback, every outcome does nothing.
 */
package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.base.ResultCallback;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * @description 【消息发送回调定义】
 */
class MessageSendCallback implements RequestCallback<Void> {
    final IMCore imCore;
    final ResultCallback callback;
    final IMMessage message;

    MessageSendCallback(IMCore imCore, ResultCallback callback, IMMessage message) {
        this.imCore = imCore;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void onSuccess(Void param) {
        if (callback != null) {
            callback.onSuccess(message);
        }
    }


    @Override
    public void onException(Throwable exception) {
        if (callback != null) {
            callback.onError(-1, exception);
        }
    }

    @Override
    public void onFailed(int code) {
        if (callback != null) {
            callback.onError(code, null);
        }
    }
}
