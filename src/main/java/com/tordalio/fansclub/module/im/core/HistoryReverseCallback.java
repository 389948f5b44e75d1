/*
 * Gives the caller a message history result after reversing it in place. On an exception or
 * failure, it falls back to a QUERY_OLD query of up to 100 messages from the same anchor message,
 * whose result goes straight to the caller's callback without reversal.
 */
package com.tordalio.fansclub.module.im.core;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.Collections;
import java.util.List;

/**
 * @description 【时间反向查询历史记录】
 */
class HistoryReverseCallback implements RequestCallback<List<IMMessage>> {
    final IMCore imCore;
    final RequestCallback callback;
    final IMMessage message;

    HistoryReverseCallback(IMCore imCore, RequestCallback callback, IMMessage message) {
        this.imCore = imCore;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void onSuccess(List<IMMessage> param) {
        // The same list object the service delivered is reordered and then passed on.
        Collections.reverse(param);
        callback.onSuccess(param);
    }

    @Override
    public void onException(Throwable exception) {
        // 反向查询
        imCore.getMsgService().queryMessageListEx(message, QueryDirectionEnum.QUERY_OLD, 100, true).setCallback(callback);
    }

    @Override
    public void onFailed(int code) {
        // 反向查询
        imCore.getMsgService().queryMessageListEx(message, QueryDirectionEnum.QUERY_OLD, 100, true).setCallback(callback);
    }
}
