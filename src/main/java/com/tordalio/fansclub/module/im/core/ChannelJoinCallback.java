/*
 * Passes the outcome of joining a voice channel to an optional ResultCallback: the channel info on
 * success, and an error for exceptions and failure codes. With a null callback, every outcome does
 * nothing.
 */
package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.base.ResultCallback;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;

/**
 * @description 【加入语音频道回调】
 */
class ChannelJoinCallback implements AVChatCallback<AVChatChannelInfo> {
    final IMCore imCore;
    final ResultCallback callback;

    ChannelJoinCallback(IMCore imCore, ResultCallback callback) {
        this.imCore = imCore;
        this.callback = callback;
    }

    @Override
    public void onSuccess(AVChatChannelInfo channelInfo) {
        if (callback != null) {
            callback.onSuccess(channelInfo);
        }
    }

    @Override
    public void onException(Throwable throwable) {
        if (callback != null) {
            // The exception's hashCode is reported as the error code.
            callback.onError(throwable.hashCode(), throwable);
        }

    }

    @Override
    public void onFailed(int i) {
        if (callback != null) {
            callback.onError(i, new Throwable("code:" + i));
        }
    }
}
