/*
 * Sends a follow request for the author of a moment when its follow label is tapped. The label
 * travels with the callback, so FollowCallback can hide it once the server agrees.
 */
package com.tordalio.fansclub.adapter;

import android.view.View;
import android.widget.TextView;

import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.MomentListBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class FollowClickListener implements View.OnClickListener {
    final MomentListAdapter owner;
    final MomentListBean moment;
    final TextView view;

    FollowClickListener(MomentListAdapter momentListAdapter, MomentListBean momentListBean, TextView textView) {
        this.owner = momentListAdapter;
        this.moment = momentListBean;
        this.view = textView;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // No BaseView is given to the callback, and the label stays visible until the success
        // reply arrives.
        ClubRepository.getInstance().followUser(this.moment.getUserId(), 1, new FollowCallback(this, null));
    }
}
