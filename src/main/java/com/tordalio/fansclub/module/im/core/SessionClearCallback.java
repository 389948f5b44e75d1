/*
 * Finishes clearing a one-to-one (P2P) session. The recent-contact entry for sessionId is deleted
 * on every outcome. Only on success is the server history also cleared and a SessionTextEvent
 * posted before the optional ResultCallback hears success with null.
 */
package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.base.ResultCallback;
import com.tordalio.fansclub.event.SessionTextEvent;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.greenrobot.eventbus.EventBus;

class SessionClearCallback implements RequestCallback<Void> {

    final IMCore core;
    final String sessionId;
    final ResultCallback callback;

    SessionClearCallback(IMCore core, String sessionId, ResultCallback callback) {
        this.core = core;
        this.sessionId = sessionId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Void result) {
        core.getMsgService().deleteRecentContact2(sessionId, SessionTypeEnum.P2P);
        core.getMsgService().clearServerHistory(sessionId, SessionTypeEnum.P2P);
        // The event is posted after both deletions are requested, so subscribers hear of the clear
        // before the caller's callback runs.
        EventBus.getDefault().post(new SessionTextEvent(sessionId, SessionTypeEnum.P2P));
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    @Override
    public void onFailed(int code) {
        // Even on failure the recent contact is removed, so the session leaves the list while its
        // server history remains.
        core.getMsgService().deleteRecentContact2(sessionId, SessionTypeEnum.P2P);
        if (callback != null) {
            // Failure codes carry a null throwable, while exceptions use code -1 below.
            callback.onError(code, null);
        }
    }

    @Override
    public void onException(Throwable exception) {
        core.getMsgService().deleteRecentContact2(sessionId, SessionTypeEnum.P2P);
        if (callback != null) {
            callback.onError(-1, exception);
        }
    }
}
