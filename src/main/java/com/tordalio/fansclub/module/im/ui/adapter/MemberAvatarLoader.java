/*
 * Fills a team card's avatar strip once the strip's width is known. The measured width is kept in
 * the strip adapter's static field, which every card shares.
 */
package com.tordalio.fansclub.module.im.ui.adapter;

import android.support.v7.widget.RecyclerView;

import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.entity.TeamListBean;

class MemberAvatarLoader implements Runnable {
    final TeamListWithFootAdapter adapter;
    final BaseViewHolder holder;
    final TeamListWithFootAdapter.RecentMemberStripAdapter avatarAdapter;
    final TeamListBean bean;
    final RecyclerView recyclerView;

    MemberAvatarLoader(TeamListWithFootAdapter adapter, RecyclerView recyclerView,
                       TeamListWithFootAdapter.RecentMemberStripAdapter avatarAdapter, BaseViewHolder holder,
                       TeamListBean bean) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.avatarAdapter = avatarAdapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void run() {
        // Only the first loader that sees a laid-out strip measures; later ones reuse the stored
        // width, so a strip of a different width is not measured again.
        if (TeamListWithFootAdapter.RecentMemberStripAdapter.avatarWidth == 0) {
            int width = recyclerView.getWidth();
            // not laid out yet, try again on the next frame
            if (width == 0) {
                recyclerView.post(this);
                return;
            } else {
                TeamListWithFootAdapter.RecentMemberStripAdapter.avatarWidth = width;
            }
        }
        // Runs only after a width is stored, because setRecentUsers derives its slot count from
        // it.
        avatarAdapter.setRecentUsers(holder.itemView.getContext(), bean.getRecentUser());
    }
}
