/*
 * When the list scrolls to its end, decides whether to request another page. A full last page
 * loads from the stored lastId. A shorter one marks the list as having no more. With pageSize 20,
 * a page of 20 users loads again and a page of 13 stops.
 */
package com.tordalio.fansclub.module.mine.attention;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

class AttentionLoadMoreListener implements OnLoadMoreListener {
    final AttentionActivity activity;

    AttentionLoadMoreListener(AttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        if (activity.mAttentionBean.getUsers().size() >= activity.pageSize) {
            activity.load(activity.lastId);
        } else {
            activity.rvAttention.setNoMore(true);
        }
    }
}
