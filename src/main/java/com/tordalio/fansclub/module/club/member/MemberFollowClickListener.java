/*
 * Handles a tap on a club member row's follow button. It reads the bean's isFollow value and sends
 * followUser with 1 to follow or 0 to unfollow. Each branch gets its own callback, which restyles
 * the row's button when the request succeeds.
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

class MemberFollowClickListener implements View.OnClickListener {
    final MemberClubAdapter adapter;
    final BaseViewHolder holder;
    final MembersBean bean;

    MemberFollowClickListener(MemberClubAdapter adapter, BaseViewHolder holder, MembersBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The button is taken from the row's holder and handed to the callback so that the
        // callback can restyle it.
        Button tvAttentionStatus = (Button) holder.findView(R.id.btn_item_attention);
        // A member who is not followed is followed, and followed or mutual members are unfollowed;
        // any other value sends no request.
        if (bean.getIsFollow() == 0) {
            ClubRepository.getInstance().followUser(bean.getUserId(), 1,
                    new FollowButtonUpdater(this, null, tvAttentionStatus));
        } else if (2 == bean.getIsFollow()) {
            ClubRepository.getInstance().followUser(bean.getUserId(), 0,
                    new FollowButtonRefresher(this, null, tvAttentionStatus));
        } else if (1 == bean.getIsFollow()) {
            ClubRepository.getInstance().followUser(bean.getUserId(), 0,
                    new MemberFollowedUnfollowCallback(this, null, tvAttentionStatus));
        }
    }
}
