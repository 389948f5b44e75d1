/*
 * Reacts to page changes in a CommunityFragment pager by marking the selected tab, then resuming
 * video playback under the selected page's tag and pausing it under the other tag.
 */
package com.tordalio.fansclub.module.index.fragment;

import android.support.v4.view.ViewPager;

import com.tordalio.fansclub.module.index.community.FriendFeedListFragment;
import com.jallerex.gvideoplayer.GVideoManager;

class CommunityPageChangeListener implements ViewPager.OnPageChangeListener {

    final CommunityFragment fragment;

    /**
     * Starts true and is cleared the first time page 1 is selected, so autoplay on the friend feed
     * is bound only once.
     */
    boolean friendFeedLoaded;

    CommunityPageChangeListener(CommunityFragment fragment) {
        this.fragment = fragment;
        this.friendFeedLoaded = true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 1 && friendFeedLoaded) {
            friendFeedLoaded = false;
            FriendFeedListFragment fr1 = (FriendFeedListFragment) fragment.fragments.get(1);
            fr1.bindAutoPlay();
        }
        // Position 0 maps to the community tag and any other position to the friend tag; the pause
        // line inverts the test, so selecting 0 resumes community and pauses friend, and selecting
        // 1 does the reverse.
        fragment.selectTab(position == 0 ? "CommunityFeedListFragment" : "FriendFeedListFragment");
        GVideoManager.get().onResume(position == 0 ? "CommunityFeedListFragment" : "FriendFeedListFragment");
        GVideoManager.get().onPause(position == 1 ? "CommunityFeedListFragment" : "FriendFeedListFragment");
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
