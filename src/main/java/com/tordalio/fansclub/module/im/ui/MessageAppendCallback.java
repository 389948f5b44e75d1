/*
 * Appends a returned message to the chat adapter, then scrolls the list to the bottom so the new
 * message is in view.
 */
package com.tordalio.fansclub.module.im.ui;

import com.tordalio.fansclub.base.ResultCallback;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 消息追加到列表并滚动到底部
 */
class MessageAppendCallback extends ResultCallback<IMMessage> {
    final NIMChatActivity activity;

    MessageAppendCallback(NIMChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(IMMessage param) {
        activity.mAdapter.appendMessage(param);
        activity.scrollToBottom();
    }
}
