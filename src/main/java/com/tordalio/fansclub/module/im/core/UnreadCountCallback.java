package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.base.ResultCallback;
import com.tordalio.fansclub.entity.SessionListBean;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.List;

/**
 * Sums unread counts of P2P sessions only. A null or empty list gives 0. The wrapped callback is
 * not null-checked here.
 */
class UnreadCountCallback extends ResultCallback<List<SessionListBean>> {

    final IMCore core;
    final ResultCallback callback;

    UnreadCountCallback(IMCore core, ResultCallback callback) {
        this.core = core;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<SessionListBean> result) {
        if (result != null && result.size() > 0) {
            int unreadCount = 0;
            for (SessionListBean bean : result) {
                if (bean.getSessionType() == SessionTypeEnum.P2P) {
                    unreadCount += bean.getUnreadCount();
                }
            }
            callback.onSuccess(unreadCount);
        } else {
            callback.onSuccess(0);
        }
    }
}
