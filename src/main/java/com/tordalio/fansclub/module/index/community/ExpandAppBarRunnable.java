/*
 * Waits until the fragment's feed list stops scrolling, then forces the list to refresh and
 * expands the app bar; while a scroll is still in progress it re-posts itself on the list to try
 * again 100 ms later.
 */
package com.tordalio.fansclub.module.index.community;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;

class ExpandAppBarRunnable implements Runnable {
    final private FriendFeedListFragment fragment;
    final private AppBarLayout appBarLayout;

    ExpandAppBarRunnable(FriendFeedListFragment fragment, AppBarLayout appBarLayout) {
        this.fragment = fragment;
        this.appBarLayout = appBarLayout;
    }

    @Override
    public void run() {
        if (fragment.rvInfo.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.rvInfo.forceToRefresh();
            appBarLayout.setExpanded(true);
        } else {
            // Each retry runs on the list's own message queue, so this loops until the scroll
            // state reads idle.
            fragment.rvInfo.postDelayed(this, 100);
        }
    }
}
