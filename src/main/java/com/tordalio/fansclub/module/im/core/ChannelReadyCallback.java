/*
 * Runs the supplied action when the channel call succeeds and ignores the returned channel info.
 * Failures get only the ResultCallback base handling, so the action does not run then.
 */
package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.base.ResultCallback;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;

class ChannelReadyCallback extends ResultCallback<AVChatChannelInfo> {
    final IMHelper helper;
    final Runnable onReady;

    ChannelReadyCallback(IMHelper helper, Runnable onReady) {
        this.helper = helper;
        this.onReady = onReady;
    }

    @Override
    public void onSuccess(AVChatChannelInfo avChatChannelInfo) {
        onReady.run();
    }
}
