/*
 * Fills a recent-member row once its RecyclerView has a width. The measured width is cached in the
 * static avatarWidth, which all rows share, so only the first run has to measure. While the view
 * still reports a width of 0, the runnable reposts itself to the view's queue and tries again
 * later.
 */
package com.tordalio.fansclub.module.im.ui.adapter;

import android.support.v7.widget.RecyclerView;

import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.entity.TeamListBean;

class WidthWaitRunnable implements Runnable {
    final TeamListAdapter owner;
    final RecyclerView recyclerView;
    final TeamListAdapter.RecentMemberAdapter adapter;
    final BaseViewHolder holder;
    final TeamListBean recentBean;

    WidthWaitRunnable(TeamListAdapter owner, RecyclerView recyclerView, TeamListAdapter.RecentMemberAdapter adapter, BaseViewHolder holder, TeamListBean recentBean) {
        this.owner = owner;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.holder = holder;
        this.recentBean = recentBean;
    }

    @Override
    public void run() {
        if (TeamListAdapter.RecentMemberAdapter.avatarWidth == 0) {
            int width = recyclerView.getWidth();
            if (width == 0) {
                // Re-queues itself instead of binding with a zero width.
                recyclerView.post(this);
                return;
            } else {
                TeamListAdapter.RecentMemberAdapter.avatarWidth = width;
            }
        }
        adapter.setRecentUsers(holder.itemView.getContext(), recentBean.getRecentUser());
    }
}
