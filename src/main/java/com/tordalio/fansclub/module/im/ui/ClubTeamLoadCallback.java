/*
 * Handles each club team list response for ClubTeamActivity, writing straight into its
 * package-visible paging fields and adapter.
 */
package com.tordalio.fansclub.module.im.ui;

import com.tordalio.fansclub.entity.FindGroupChatBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class ClubTeamLoadCallback extends BusinessCallback {

    final ClubTeamActivity activity;

    ClubTeamLoadCallback(ClubTeamActivity activity, BaseView view) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object param) {
        try{
            // A result of the wrong type or a null team list lands in the catch and stops paging.
            FindGroupChatBean data = (FindGroupChatBean) param;
            activity.lastId = data.getLastId();
            activity.mAdapter.addTeams(data.getTeamList());
            // A full page of 20 reopens loading. A shorter page marks the end and leaves
            // isLoadMoreing set, but canLoadMore now blocks further requests anyway.
            if (data.getTeamList().size() >= 20){
                activity.isLoadMoreing = false;
            }else{
                activity.canLoadMore = false;
            }
        }catch (Exception e){
            activity.canLoadMore = false;
        }

        // The scroll listener is attached once, after the first response. It is posted, so it is
        // added on a later pass of the UI thread's queue.
        if (activity.mLoadMoreListener == null){
            activity.mLoadMoreListener = activity.new LoadMoreScrollListener();
            activity.rv_users.post(() -> activity.rv_users.addOnScrollListener(activity.mLoadMoreListener));
        }
    }

    @Override
    protected void onError(int code, String msg) {
        super.onError(code, msg);
        // Clears the in-flight flag so the next scroll can retry with the same lastId. canLoadMore
        // is left unchanged.
        activity.isLoadMoreing = false;
    }

    @Override
    protected void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        activity.isLoadMoreing = false;

    }
}
