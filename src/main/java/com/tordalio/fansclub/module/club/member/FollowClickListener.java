/*
 * Handles a tap on a nearby member's follow button by reading the row's follow state from the
 * bound bean and sending the matching follow or unfollow request. The button is passed to a
 * callback that restyles it when the server replies. The adapter, holder and bean are kept so
 * those callbacks can reach the adapter's context and write the new state back into the same bean.
 */
package com.tordalio.fansclub.module.club.member;

import android.view.View;
import android.widget.Button;

import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.NearbyBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class FollowClickListener implements View.OnClickListener {
    final NearbyMemberAdapter adapter;
    final BaseViewHolder holder;
    final NearbyBean bean;

    FollowClickListener(NearbyMemberAdapter adapter, BaseViewHolder holder, NearbyBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Button followButton = (Button) holder.findView(R.id.btn_item_attention);
        // State 0 sends a follow request (second argument 1), while states 2 and 1 send an
        // unfollow request (0), each with its own callback; any other state sends nothing, so the
        // tap has no effect.
        if (bean.getIsFollow() == 0) {
            ClubRepository.getInstance().followUser(bean.getUserId(), 1, new ListFollowCallback(FollowClickListener.this, null, followButton));
        } else if (2 == bean.getIsFollow()) {
            ClubRepository.getInstance().followUser(bean.getUserId(), 0, new MutualUnfollowCallback(FollowClickListener.this, null, followButton));
        } else if (1 == bean.getIsFollow()) {
            ClubRepository.getInstance().followUser(bean.getUserId(), 0, new UnfollowCallback(FollowClickListener.this, null, followButton));
        }
    }
}
