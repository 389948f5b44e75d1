package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.base.ResultCallback;
import com.tordalio.fansclub.module.im.custommsg.NIMImageMsg;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps text, image and NIMImageMsg-attachment messages, at most limit of them, and hands them
 * back sorted oldest first.
 */
class MessageHistoryCallback implements RequestCallback<List<ChatRoomMessage>> {

    final IMCore core;
    final int limit;
    final ResultCallback callback;

    MessageHistoryCallback(IMCore core, int limit, ResultCallback callback) {
        this.core = core;
        this.limit = limit;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<ChatRoomMessage> messages) {
        List<ChatRoomMessage> availableMessages = new ArrayList<>();
        int count = 0;
        for (ChatRoomMessage message : messages) {
            // limit counts kept messages, not scanned ones. With limit 20 over 100 messages, the
            // first 20 that pass the filter are kept.
            if (count >= limit) {
                break;
            }
            if (message.getMsgType() != MsgTypeEnum.text
                    && message.getMsgType() != MsgTypeEnum.image
                    //服务器发回来的捆绑消息
                    && !(message.getAttachment() instanceof NIMImageMsg)) {
                continue;
            }
            availableMessages.add(message);
            count++;
        }
        // Ascending by time; equal times compare as equal.
        Collections.sort(availableMessages, (o1, o2) -> Long.compare(o1.getTime(), o2.getTime()));
        if (callback != null) {
            callback.onSuccess(availableMessages);
        }
    }

    @Override
    public void onFailed(int i) {
        if (callback != null) {
            callback.onError(i, new RuntimeException("error code:" + i));
        }
    }

    @Override
    public void onException(Throwable e) {
        if (callback != null) {
            callback.onError(-1, e);
        }
    }
}
