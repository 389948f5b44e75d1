/*
 * Records the adapter's reported selected position in the fragment, so detail and share events
 * know which moment to update.
 */
package com.tordalio.fansclub.module.index.community;

import com.tordalio.fansclub.module.IntCallback;

class FriendPositionListener implements IntCallback {
    final  FriendFeedListFragment fragment;
    @Override
    public void onSelected(int position) {
        fragment.selectedPosition = position;
    }

    FriendPositionListener(FriendFeedListFragment friendFeedListFragment) {

        this.fragment =  friendFeedListFragment;
    }
}
