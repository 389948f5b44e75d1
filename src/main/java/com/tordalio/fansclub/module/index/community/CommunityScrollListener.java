/*
 * Posts the fragment's reused refresh event on EventBus, with from set to 'refresh', as the list
 * scrolls. An upward scroll posts the value 11 once, and loadState 'up' suppresses repeats. A
 * scroll callback whose second argument is 0 resets the state and posts 10.
 */
package com.tordalio.fansclub.module.index.community;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.greenrobot.eventbus.EventBus;

class CommunityScrollListener implements LRecyclerView.LScrollListener {
    final  CommunityFeedListFragment fragment;
    @Override
    public void onScrollDown() {

    }

    @Override
    public void onScrollUp() {
      // Without this check, continuous upward scrolling would post an event on every callback.
      if(!fragment.loadState.equals("up")) {
        fragment.loadState = "up";
        fragment.refreshEvent.setT(11);
        fragment.refreshEvent.setFrom("refresh");
        EventBus.getDefault().post(fragment.refreshEvent);
      }
    }

    @Override
    public void onScrollStateChanged(int i) {

    }

    @Override
    public void onScrolled(int i, int i1) {
      if (i1 == 0) {
        fragment.loadState = "null";
        fragment.refreshEvent.setT(10);
        fragment.refreshEvent.setFrom("refresh");
        EventBus.getDefault().post(fragment.refreshEvent);
      }
    }

    CommunityScrollListener(CommunityFeedListFragment communityFeedListFragment) {
        this.fragment =  communityFeedListFragment;
    }
}
