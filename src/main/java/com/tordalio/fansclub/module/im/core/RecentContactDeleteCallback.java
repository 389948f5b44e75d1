/*
 * Follows up a deletion request for one session. In every outcome it deletes that session's team
 * recent contact through the message service, then reports to an optional ResultCallback. Only
 * success also posts a SessionTextEvent for the session.
 */
package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.base.ResultCallback;
import com.tordalio.fansclub.event.SessionTextEvent;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 【清除沟通记录】
 */
class RecentContactDeleteCallback implements RequestCallback<Void> {
    final IMCore imCore;
    final String sessionId;
    final ResultCallback callback;


    RecentContactDeleteCallback(IMCore imCore, String sessionId, ResultCallback callback) {
        this.imCore = imCore;
        this.sessionId = sessionId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Void aVoid) {
        // SessionTypeEnum.Team is fixed, so the recent contact is always removed as a team
        // session.
        imCore.getMsgService().deleteRecentContact2(sessionId, SessionTypeEnum.Team);
        EventBus.getDefault().post(new SessionTextEvent(sessionId, SessionTypeEnum.Team));
        if (null != callback) {
            callback.onSuccess(null);
        }
    }

    @Override
    public void onException(Throwable throwable) {
        // The recent contact is removed even though the earlier request failed.
        imCore.getMsgService().deleteRecentContact2(sessionId, SessionTypeEnum.Team);
        if (null != callback) {
            callback.onError(-1, throwable);
        }
    }

    @Override
    public void onFailed(int i) {
        imCore.getMsgService().deleteRecentContact2(sessionId, SessionTypeEnum.Team);
        if (null != callback) {
            callback.onError(i, null);
        }
    }
}
