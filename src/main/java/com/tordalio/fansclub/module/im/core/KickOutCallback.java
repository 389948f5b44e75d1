/*
 * Handles the server reply to a kick-out check for one account. A reply that marks the account as
 * kicked is passed to the observer as a disconnect, and a request error posts a
 * ChatRoomKickOutEvent for that account on the EventBus.
 */
package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 【踢人回调】
 */
class KickOutCallback extends BaseCallback<FcBaseBean<HashMap<String, String>>> {
    final FcAVChatStateObserver observer;
    final String accountId;

    KickOutCallback(FcAVChatStateObserver observer, String accountId) {
        this.observer = observer;
        this.accountId = accountId;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<HashMap<String, String>> baseBean) {
        try {
            // Boolean.valueOf is true only for the text "true" in any letter case, so a missing or
            // different value means not kicked. Any exception, such as a missing data map, is
            // caught and printed.
            if (Boolean.valueOf(baseBean.getData().get("isKicked"))) {
                observer.onDisconnectServer(11005); // 被踢出
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e, int errCode, String errMsg) {
        super.onError(e, errCode, errMsg);
        EventBus.getDefault().post(new ChatRoomKickOutEvent(accountId, 0, null));
    }

    @Override
    protected boolean shouldShowError(Throwable e, int errCode, String errMsg) {
        return false;
    }
}
