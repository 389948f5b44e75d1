/*
 * Handles taps on a tagged member row's follow button by calling followUser for that row's user.
 * It sends 1 to follow when isFollow is 0, and 0 to unfollow when it is 1 or 2.
 */
package com.tordalio.fansclub.module.club.member;

import android.view.View;
import android.widget.Button;

import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.MembersBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class TaggedFollowClickListener implements View.OnClickListener {
    final TaggedMemberAdapter adapter;
    final BaseViewHolder holder;
    final MembersBean bean;

    TaggedFollowClickListener(TaggedMemberAdapter adapter, BaseViewHolder holder, MembersBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The row's button goes to the callback chosen for each branch, and each callback restyles
        // it and updates the bean on success.
        Button tvAttentionStatus = (Button) holder.findView(R.id.btn_item_attention);
        // Values of isFollow other than 0, 1 and 2 send no request.
        if (bean.getIsFollow() == 0) {
            ClubRepository.getInstance().followUser(bean.getUserId(), 1,
                    new TaggedFollowCallback(this, null, tvAttentionStatus));
        } else if (2 == bean.getIsFollow()) {
            ClubRepository.getInstance().followUser(bean.getUserId(), 0,
                    new TaggedMutualUnfollowCallback(this, null, tvAttentionStatus));
        } else if (1 == bean.getIsFollow()) {
            ClubRepository.getInstance().followUser(bean.getUserId(), 0,
                    new TaggedFollowedUnfollowCallback(this, null, tvAttentionStatus));
        }
    }
}
