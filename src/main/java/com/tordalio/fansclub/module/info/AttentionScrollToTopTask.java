/*
 * Waits until the attention list has stopped scrolling, then forces a refresh. While scrolling
 * continues it re-posts itself every 100 ms.
 */
package com.tordalio.fansclub.module.info;

import android.support.v7.widget.RecyclerView;

class AttentionScrollToTopTask implements Runnable {
    final AttantionFeedListFragment fragment;

    AttentionScrollToTopTask(AttantionFeedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Once the view is gone the task returns without re-posting, which ends the polling loop.
        if (fragment.rvHome == null) return;
        if (fragment.rvHome.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.rvHome.forceToRefresh();
        } else {
            fragment.rvHome.postDelayed(this, 100);
        }
    }
}
