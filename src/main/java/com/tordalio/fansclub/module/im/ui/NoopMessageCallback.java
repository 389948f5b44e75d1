/*
 * Message result callback whose success handler does nothing, so a result passed to it leaves the
 * chat list untouched.
 */
package com.tordalio.fansclub.module.im.ui;

import com.tordalio.fansclub.base.ResultCallback;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 空实现的消息回调
 */
class NoopMessageCallback extends ResultCallback<IMMessage> {
    final NIMChatActivity activity;

    NoopMessageCallback(NIMChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(IMMessage param) {
    }
}
