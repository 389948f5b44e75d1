/*
 * Removes each delivered session from the IM SDK's recent contact list, matching it by contact id
 * and session type, once the session list arrives.
 */
package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.base.ResultCallback;
import com.tordalio.fansclub.entity.SessionListBean;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

class DeleteSessionsCallback extends ResultCallback<List<SessionListBean>> {
    final IMCore core;

    DeleteSessionsCallback(IMCore core) {
        this.core = core;
    }

    @Override
    public void onSuccess(List<SessionListBean> sessionListBeans) {
        // A null or empty list is skipped. Each entry must carry a non-null RecentContact, or
        // reading its contact id throws.
        if (sessionListBeans != null && sessionListBeans.size() > 0) {
            for (int i = 0; i < sessionListBeans.size(); i++) {
                RecentContact recentContact = sessionListBeans.get(i).getRecentContact();
                core.getMsgService()
                        .deleteRecentContact2(recentContact.getContactId(),
                                recentContact.getSessionType());
            }
        }
    }
}
