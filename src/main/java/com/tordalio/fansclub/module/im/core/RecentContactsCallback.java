/*
 * Turns the IM SDK's recent contact list into SessionListBean items for an RxJava emitter. It
 * keeps P2P sessions the core does not exclude, optionally sorts them, wraps each one, then emits
 * the list and completes. Failures and exceptions emit an empty list and complete, so subscribers
 * do not get onError from here.
 */
package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.entity.SessionListBean;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class RecentContactsCallback implements RequestCallback<List<RecentContact>> {
    final IMCore core;
    final boolean sortByTime;
    final ObservableEmitter emitter;

    RecentContactsCallback(IMCore core, boolean sortByTime, ObservableEmitter emitter) {
        this.core = core;
        this.sortByTime = sortByTime;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(List<RecentContact> recentContacts) {
        // keep only P2P sessions whose contact is not excluded by the core
        List<RecentContact> list = new ArrayList<>();
        // A null list from the SDK would throw here.
        for (int i = 0; i < recentContacts.size(); i++) {
            if (recentContacts.get(i).getSessionType() == SessionTypeEnum.P2P && !core.containsAccount(recentContacts.get(i).getContactId())) {
                list.add(recentContacts.get(i));
            }
        }
        // Long.compare(o2, o1) orders in descending order. For times 1000 and 3000 it returns a
        // positive value, so 3000 is placed ahead of 1000.
        if (sortByTime) {
            // Newest first; equal times compare as equal.
            Collections.sort(list, (o1, o2) -> Long.compare(o2.getTime(), o1.getTime()));
        }
        List<SessionListBean> sessionListBeans = new ArrayList<>();
        for (RecentContact sessionBean : list) {
            sessionListBeans.add(new SessionListBean(sessionBean));
        }
        emitter.onNext(sessionListBeans);
        emitter.onComplete();
    }

    @Override
    public void onFailed(int i) {
        emitter.onNext(new ArrayList<SessionListBean>());
        emitter.onComplete();
    }

    @Override
    public void onException(Throwable throwable) {
        emitter.onNext(new ArrayList<SessionListBean>());
        emitter.onComplete();
    }
}
