/*
 * Refreshes SessionListFragment's adapter from a session list result, replacing all items and
 * showing llNone only when the list is empty. On the first result, success or error, it also
 * starts observing recent contacts with the fragment's observer and registers the fragment on
 * EventBus. The initialized flag keeps that from happening twice.
 */
package com.tordalio.fansclub.module.im.ui;

import android.view.View;

import com.tordalio.fansclub.base.ResultCallback;
import com.tordalio.fansclub.entity.SessionListBean;
import com.tordalio.fansclub.module.im.core.IMCore;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class SessionListCallback extends ResultCallback<List<SessionListBean>> {
    final SessionListFragment fragment;

    SessionListCallback(SessionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onSuccess(List<SessionListBean> o) {
        fragment.adapter.clearItems();
        fragment.adapter.appendItems(o);
        if (fragment.adapter.getItems().size() == 0) {
            fragment.llNone.setVisibility(View.VISIBLE);
        } else {
            fragment.llNone.setVisibility(View.GONE);
        }
        if (!fragment.initialized) {
            fragment.initialized = true;
            IMCore.getInstance().observeRecentContacts(fragment.recentObserver);
            EventBus.getDefault().register(fragment);
        }
    }

    /**
     * An error leaves the adapter and empty view as they were and only does the one-time setup.
     */
    @Override public void onError(int i, Throwable throwable) {
        super.onError(i, throwable);
        if (!fragment.initialized) {
            fragment.initialized = true;
            IMCore.getInstance().observeRecentContacts(fragment.recentObserver);
            EventBus.getDefault().register(fragment);
        }
    }

}
