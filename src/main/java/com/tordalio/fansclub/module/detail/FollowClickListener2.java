/*
 * Follows a moment's author from the details screen. A tap sends a follow request, and
 * FollowSuccessCallback hides the given follow label once that request succeeds.
 */
package com.tordalio.fansclub.module.detail;

import android.view.View;
import android.widget.TextView;

import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.MomentListBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class FollowClickListener2 implements View.OnClickListener {
    FollowClickListener2(DetailsActivity detailsActivity, MomentListBean momentListBean, TextView textView) {
        this.activity = detailsActivity;
        this.bean = momentListBean;
        this.followText = textView;
    }

    final DetailsActivity activity;
    final MomentListBean bean;
    /**
     * The follow label that is hidden after a successful follow. It is kept here so the callback
     * can reach it.
     */
    final TextView followText;

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Sends the author's userId with action code 1 through followUser.
        ClubRepository.getInstance().followUser(bean.getUserId(), 1, new FollowSuccessCallback(this, null));
    }
}
