/*
 * Handles each page of the interesting group list. The fragment's page field is a cursor: 0 marks
 * the first load, which clears the list and ends the pull-to-refresh, and each success replaces it
 * with the server's lastId. The load-more scroll listener is added after the first response.
 */
package com.tordalio.fansclub.module.im.ui;

import com.tordalio.fansclub.entity.FindGroupChatBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

/**
 * 有趣群聊列表
 */
class TeamListCallback extends BusinessCallback {
    final InerestingTeamFragment fragment;

    TeamListCallback(InerestingTeamFragment fragment, BaseView baseView) {
        super(baseView);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        try {
            FindGroupChatBean bean = (FindGroupChatBean) obj;
            if (fragment.page == 0) {
                fragment.adapter.clearTeams();
                fragment.recyclerView.refreshComplete(bean.getTeamList().size());
            }
            //记录最后一个lastId
            fragment.page = bean.getLastId();
            fragment.adapter.addTeams(bean.getTeamList());
            // A full page of 50 clears the loading flag for the next page; fewer, say 30, ends
            // loading.
            if (bean.getTeamList().size() >= 50) {
                fragment.isLoading = false;
            } else {
                fragment.hasMore = false;
            }
        } catch (Exception e) {
            fragment.hasMore = false;
        }

        if (fragment.scrollListener == null) {
            fragment.scrollListener = fragment.new LoadMoreScrollListener();
            fragment.recyclerView.post(() -> {
                fragment.recyclerView.addOnScrollListener(fragment.scrollListener);
            });
        }
    }

    @Override
    protected void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        fragment.hasMore = false;
        // Only a first load has a refresh indicator to close; paging failures just stop further
        // loads.
        if (fragment.page == 0)
            fragment.recyclerView.refreshComplete(0);
    }

    @Override
    protected void onError(int code, String msg) {
        super.onError(code, msg);
        fragment.hasMore = false;
        if (fragment.page == 0)
            fragment.recyclerView.refreshComplete(0);
    }
}
