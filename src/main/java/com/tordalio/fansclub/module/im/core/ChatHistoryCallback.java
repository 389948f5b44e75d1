/*
 * Turns a chat room history response into the list the UI shows. It keeps messages of text or
 * image type, image and system-hint attachments, audio attachments of category 4, 5 or 6, and game
 * attachments of category 1 or 3, and drops the rest. It then sorts the kept messages by time,
 * oldest first, and passes them to the optional ResultCallback. Failures become onError calls,
 * using code -1 for exceptions.
 */
package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.base.ResultCallback;
import com.tordalio.fansclub.module.im.custommsg.NIMAudioMsg;
import com.tordalio.fansclub.module.im.custommsg.NIMGameMsg;
import com.tordalio.fansclub.module.im.custommsg.NIMImageMsg;
import com.tordalio.fansclub.module.im.custommsg.NIMSystemHintMsg;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ChatHistoryCallback implements RequestCallback<List<ChatRoomMessage>> {

    final IMCore core;
    final ResultCallback callback;

    ChatHistoryCallback(IMCore core, ResultCallback callback) {
        this.core = core;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<ChatRoomMessage> messages) {
        // 筛选需要展示的消息
        List<ChatRoomMessage> filterMsgs = new ArrayList<>();

        for (ChatRoomMessage message : messages) {
            // The type check comes first, so a text message is kept whatever its attachment is.
            if (message.getMsgType() == MsgTypeEnum.text) {
                filterMsgs.add(message);
            } else if (message.getMsgType() == MsgTypeEnum.image
                    || message.getAttachment() instanceof NIMImageMsg) {
                filterMsgs.add(message);
            } else if (message.getAttachment() instanceof NIMAudioMsg) {
                NIMAudioMsg audioMsg = (NIMAudioMsg) message.getAttachment();
                // Audio of any other category is dropped, as is any attachment type not tested in
                // this chain.
                if (audioMsg.getCategory() == 4
                        || audioMsg.getCategory() == 5
                        || audioMsg.getCategory() == 6) {
                    filterMsgs.add(message);
                }
            } else if (message.getAttachment() instanceof NIMSystemHintMsg) {
                filterMsgs.add(message);
            } else if (message.getAttachment() instanceof NIMGameMsg) {
                NIMGameMsg gameMsg = (NIMGameMsg) message.getAttachment();
                if (gameMsg.getCategory() == 1
                        || gameMsg.getCategory() == 3) {
                    filterMsgs.add(message);
                }
            }
        }
        // 按照时间先后对消息排序
        Collections.sort(filterMsgs, (o1, o2) -> Long.compare(o1.getTime(), o2.getTime()));

        // The list is built and sorted even when no callback is set; only delivery is skipped.
        if (callback != null) {
            callback.onSuccess(filterMsgs);
        }
    }

    @Override
    public void onFailed(int code) {
        if (callback != null) {
            // The code is passed both as the argument and inside the message; for example, code
            // 408 gives "error code:408".
            callback.onError(code, new RuntimeException("error code:" + code));
        }
    }

    @Override
    public void onException(Throwable exception) {
        if (callback != null) {
            callback.onError(-1, exception);
        }
    }
}
