/*
 * Loads another page only when the last response held at least 10 moments, the page size
 * loadMoments asks for; a shorter page marks the list as having no more.
 */
package com.tordalio.fansclub.module.index.community;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

class FriendLoadMoreListener implements OnLoadMoreListener {
    final  FriendFeedListFragment fragment;

    @Override
    public void onLoadMore() {
        if (fragment.response.getMomentList().size() >= 10) {
            fragment.loadMoments();
        } else {
            fragment.rvInfo.setNoMore(true);
        }
    }

    FriendLoadMoreListener(FriendFeedListFragment friendFeedListFragment) {

        this.fragment =  friendFeedListFragment;
    }
}
