/*
 * Shows or hides the group-join bar on the topic list on each scroll-state change. It styles the
 * join button from the group's isApply value, and when the button is active it installs
 * GroupJoinClickListener, whose callback later sets isApply to 0.
 */
package com.tordalio.fansclub.module.club.feed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tordalio.fansclub.R;

class TopicScrollListener extends RecyclerView.OnScrollListener {
    final ClubTopicListFragment topicFragment;

    TopicScrollListener(ClubTopicListFragment topicFragment) {
        this.topicFragment = topicFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // Nothing is updated while the fragment has no list view.
        if(topicFragment.lrvFeedList==null){
            return;
        }

        // The bar stays hidden while the list can still scroll down and is only considered at the
        // bottom.
        if (recyclerView.canScrollVertically(1)) {
            topicFragment.rlGroupFive.setVisibility(View.GONE);
        } else {
            // At the bottom the bar is hidden for isApply 1 or with fewer than 5 items, so a list
            // of 4 items never shows it.
            if (topicFragment.groupInfo.getIsApply() == 1 || topicFragment.adapter.getItems().size() < 5) {
                topicFragment.rlGroupFive.setVisibility(View.GONE);
            } else {
                topicFragment.rlGroupFive.setVisibility(View.VISIBLE);
                // -1 gets the red style and an active click listener, and 0 gets the gray style
                // with the listener removed. Any other value shows the bar but leaves its styling
                // as it was.
                if (topicFragment.groupInfo.getIsApply() == -1) {
                    topicFragment.tvGroupJoin.setTextColor(0xffFFFFFF);
                    topicFragment.srlGroupJoin.setShadowColor(0x55FF3E61);
                    topicFragment.tvGroupJoin.setBackground(topicFragment.getActivity().getDrawable(R.drawable.bg_big_btn_red));
                    // A new listener replaces the previous one on each pass that reaches this
                    // branch.
                    topicFragment.srlGroupJoin.setOnClickListener(new GroupJoinClickListener(this));
                } else if (topicFragment.groupInfo.getIsApply() == 0) {
                    topicFragment.tvGroupJoin.setTextColor(0xFFBBBCCD);
                    topicFragment.srlGroupJoin.setShadowColor(0xffffff);
                    topicFragment.tvGroupJoin.setBackground(topicFragment.getActivity().getDrawable(R.drawable.shape_gray_25));
                    topicFragment.srlGroupJoin.setOnClickListener(null);
                }
            }
        }
    }


}
