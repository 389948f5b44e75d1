/*
 * On pull-to-refresh, resets the cursor to 0 and empties the adapter before reloading, so bindFeed
 * appends the first page to an empty list instead of after old items.
 */
package com.tordalio.fansclub.module.index.community;

import com.github.jdsjlzx.interfaces.OnRefreshListener;

class CommunityRefreshListener implements OnRefreshListener {
    final  CommunityFeedListFragment fragment;
    @Override
    public void onRefresh() {
        fragment.lastId = 0;
        if (fragment.adapter != null) {
            fragment.adapter.clearItems();
        }
        fragment.loadMoments();
    }

    CommunityRefreshListener(CommunityFeedListFragment communityFeedListFragment) {

        this.fragment =  communityFeedListFragment;
    }
}
