/*
 * Updates the topic screen after a group-join request succeeds. It reaches the fragment through
 * GroupJoinClickListener and the TopicScrollListener that created it, records the new join state,
 * and restyles the join button with the same colour and drawable TopicScrollListener uses for
 * isApply 0.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.View;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;

import org.jetbrains.annotations.NotNull;

import java.util.List;

class GroupJoinCallback extends BaseCallback<FcBaseBean<List<Void>>> {

    final GroupJoinClickListener outer;

    GroupJoinCallback(GroupJoinClickListener outer){
        this.outer = outer;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<List<Void>> data) {
        // Setting isApply to 0 means the next TopicScrollListener pass at the list bottom keeps
        // the gray style and detaches the join click listener, which this callback leaves in
        // place.
        outer.outer.topicFragment.groupInfo.setIsApply(0);
        outer.outer.topicFragment.tvGroupJoin.setTextColor(0xFFBBBCCD);

        outer.outer.topicFragment.srlGroupJoin.setShadowColor(0xffffff);
        outer.outer.topicFragment.tvGroupJoin.setBackground(outer.outer.topicFragment.getActivity().getDrawable(R.drawable.shape_gray_25));
        // These toolbar views are looked up in the hosting activity, so its layout must contain
        // all three ids.
        outer.outer.topicFragment.getActivity().findViewById(R.id.topic_top_exit).setVisibility(View.GONE);
        outer.outer.topicFragment.getActivity().findViewById(R.id.topic_top_setting).setVisibility(View.VISIBLE);
        outer.outer.topicFragment.getActivity().findViewById(R.id.topic_top_add).setVisibility(View.GONE);
    }
}
