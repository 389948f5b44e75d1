/*
 * Stores the position the adapter reports as selected in selectedPosition, which the detail and
 * share event handlers use to find the item to update.
 */
package com.tordalio.fansclub.module.index.community;

import com.tordalio.fansclub.module.IntCallback;

class CommunityPositionListener implements IntCallback {
    final  CommunityFeedListFragment fragment;
    @Override
    public void onSelected(int position) {
        fragment.selectedPosition = position;
    }

    CommunityPositionListener(CommunityFeedListFragment communityFeedListFragment) {

        this.fragment =  communityFeedListFragment;
    }
}
