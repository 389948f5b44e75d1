/*
 * On load-more, a last page of 10 or more moments triggers loadMoments, while a shorter one, say
 * 7, means the feed is exhausted and the list is marked as having no more.
 */
package com.tordalio.fansclub.module.index.community;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

class CommunityLoadMoreListener implements OnLoadMoreListener {
    final  CommunityFeedListFragment fragment;

    @Override
    public void onLoadMore() {
        if (fragment.response.getMomentList()
                .size() >= 10) {
            fragment.loadMoments();
        } else {
            fragment.rvInfo.setNoMore(true);
        }
    }

    CommunityLoadMoreListener(CommunityFeedListFragment communityFeedListFragment) {

        this.fragment =  communityFeedListFragment;
    }
}
