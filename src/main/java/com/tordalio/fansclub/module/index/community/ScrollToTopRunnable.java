/*
 * Waits for the community list to stop scrolling, then forces a refresh and expands the app bar.
 */
package com.tordalio.fansclub.module.index.community;

import android.support.design.widget.AppBarLayout;

class ScrollToTopRunnable implements Runnable {
  final CommunityFeedListFragment fragment;
  final AppBarLayout              layout;

  @Override
  public void run() {
    // Scroll state 0 is RecyclerView's idle state; while the smooth scroll is still running, the
    // runnable reposts itself every 100 ms.
    if (fragment.rvInfo.getScrollState() == 0) {
      fragment.rvInfo.forceToRefresh();
      layout.setExpanded(true);
    } else {
      fragment.rvInfo.postDelayed(this, 100);
    }
  }

  ScrollToTopRunnable(CommunityFeedListFragment communityFeedListFragment, AppBarLayout appBarLayout) {

    this.fragment =  communityFeedListFragment;
    this.layout = appBarLayout;
  }
}
