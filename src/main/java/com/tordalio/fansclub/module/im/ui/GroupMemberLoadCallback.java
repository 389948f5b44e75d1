/*
 * Handles each group member page for NIMGroupMemberActivity. It appends the members, advances
 * lastId, updates the loading flags and attaches the load-more listener once after the first
 * success.
 */
package com.tordalio.fansclub.module.im.ui;

import com.tordalio.fansclub.entity.TeamMemberBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class GroupMemberLoadCallback extends BusinessCallback {

    final NIMGroupMemberActivity activity;

    GroupMemberLoadCallback(NIMGroupMemberActivity activity, BaseView view) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object param) {
        // The cast sits before the try, so a result of another type throws out of onSuccess rather
        // than ending paging.
        TeamMemberBean data = (TeamMemberBean) param;
        try {
            activity.lastId = data.getLastId();
            activity.mAdapter.addMembers(data.getTeamMembers());
            // A page with 20 or more members keeps paging open, and a shorter page marks the last
            // one.
            if (data.getTeamMembers().size() >= 20) {
                activity.isLoadMoreing = false;
            } else {
                activity.canLoadMore = false;
            }
        } catch (Exception e) {
            activity.canLoadMore = false;
        }

        if (activity.mLoadMoreListener == null) {
            activity.mLoadMoreListener = activity.new LoadMoreListener();
            activity.rv_users.post(() -> activity.rv_users.addOnScrollListener(activity.mLoadMoreListener));
        }
    }

    @Override
    protected void onError(int code, String msg) {
        super.onError(code, msg);
        // Clears the in-flight flag so a later scroll can request the same page again.
        activity.isLoadMoreing = false;
    }

    @Override
    protected void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        activity.isLoadMoreing = false;

    }
}
