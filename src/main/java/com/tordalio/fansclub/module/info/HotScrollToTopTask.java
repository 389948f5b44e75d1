/*
 * Polls the hot list's scroll state every 100 ms through postDelayed and calls forceToRefresh as
 * soon as the list is idle.
 */
package com.tordalio.fansclub.module.info;

import android.support.v7.widget.RecyclerView;

class HotScrollToTopTask implements Runnable {
    final HomeHotListFragment fragment;

    HotScrollToTopTask(HomeHotListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.rvHome.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.rvHome.forceToRefresh();
        } else {
            fragment.rvHome.postDelayed(this, 100);
        }
    }
}
