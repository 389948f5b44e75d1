/*
 * Handles each page of group members: stores the lastId cursor, adds the members to the adapter
 * and decides whether more may be loaded, then installs the load-more scroll listener after the
 * first response.
 */
package com.tordalio.fansclub.module.im.ui;

import com.tordalio.fansclub.entity.TeamMemberBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

/**
 * 群成员分页加载回调
 */
class MemberLoadCallback extends BusinessCallback {
    final NIMGroupManagerActivity activity;

    MemberLoadCallback(NIMGroupManagerActivity activity, BaseView baseView) {
        super(baseView);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        TeamMemberBean teamMemberBean = (TeamMemberBean) obj;

        try {
            activity.lastId = teamMemberBean.getLastId();
            activity.mAdapter.addMembers(teamMemberBean.getTeamMembers());
            // A full page of 20 or more clears the loading flag so the next page can load; a page
            // of 12 ends loading for good.
            if (teamMemberBean.getTeamMembers().size() >= 20) {
                activity.isLoadMoreing = false;
            } else {
                activity.canLoadMore = false;
            }
        } catch (Exception e) {
            // Any failure while reading the page, such as a missing list, also stops further
            // loading.
            activity.canLoadMore = false;
        }
        if (activity.mLoadMoreListener == null) {
            activity.mLoadMoreListener = activity.new LoadMoreListener();
            // Posted, so the listener is added on a later turn of the main loop.
            activity.rv_users.post(() -> {
                activity.rv_users.addOnScrollListener(activity.mLoadMoreListener);
            });
        }
    }

    @Override
    protected void onFailure(int errCode, String msg) {
        super.onFailure(errCode, msg);
        // Clearing the flag lets a later scroll try again.
        activity.isLoadMoreing = false;
    }

    @Override
    protected void onError(int errCode, String msg) {
        super.onError(errCode, msg);
        activity.isLoadMoreing = false;
    }
}
