/*
 * Gives the caller a message history result in reversed order. On any exception or failure, it
 * instead issues a QUERY_OLD query of up to 100 messages from the same anchor message.
 */
package com.tordalio.fansclub.module.im.core;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.Collections;
import java.util.List;

/**
 * @description 【历史记录回调】
 */
class HistoryQueryCallback implements RequestCallback<List<IMMessage>> {
    final IMCore imCore;
    final RequestCallback callback;
    final IMMessage message;

    HistoryQueryCallback(IMCore imCore, RequestCallback callback, IMMessage message) {
        this.imCore = imCore;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void onSuccess(List<IMMessage> param) {
        if (param != null && param.size() > 0) {
            // The list is reversed in place, and a null or empty list is passed on unchanged.
            Collections.reverse(param);
        }
        callback.onSuccess(param);
    }

    @Override
    public void onException(Throwable exception) {
        // The retry reports straight to the caller's callback, so its result is not reversed and a
        // second failure is not retried.
        imCore.getMsgService().queryMessageListEx(message, QueryDirectionEnum.QUERY_OLD, 100, true).setCallback(callback);
    }

    @Override
    public void onFailed(int code) {
        imCore.getMsgService().queryMessageListEx(message, QueryDirectionEnum.QUERY_OLD, 100, true).setCallback(callback);
    }
}
