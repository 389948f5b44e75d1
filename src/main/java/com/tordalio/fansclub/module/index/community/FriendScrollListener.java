/*
 * Posts the fragment's reused refresh event, with from set to 'refresh', as the friend list
 * scrolls. It posts 21 once per upward scroll, guarded by loadState 'up', and 20 whenever a scroll
 * callback's second argument is 0, which also resets loadState.
 */
package com.tordalio.fansclub.module.index.community;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.greenrobot.eventbus.EventBus;

class FriendScrollListener implements LRecyclerView.LScrollListener {
  final  FriendFeedListFragment fragment;
  @Override
  public void onScrollDown() {

  }

  @Override
  public void onScrollUp() {
    if(!fragment.loadState.equals("up")) {
      fragment.loadState = "up";
      fragment.refreshEvent.setT(21);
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
      fragment.refreshEvent.setT(20);
      fragment.refreshEvent.setFrom("refresh");
      EventBus.getDefault().post(fragment.refreshEvent);
    }

  }

  FriendScrollListener(FriendFeedListFragment friendFeedListFragment) {
    this.fragment =  friendFeedListFragment;
  }
}
