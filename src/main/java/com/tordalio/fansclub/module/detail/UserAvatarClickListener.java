/*
 * Opens the profile page of a moment's author when the avatar is tapped.
 */
package com.tordalio.fansclub.module.detail;

import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.mine.page.PersonPageActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class UserAvatarClickListener implements View.OnClickListener {
    UserAvatarClickListener(DetailsActivity detailsActivity, MomentListBean momentListBean) {
        this.activity = detailsActivity;
        this.bean = momentListBean;
    }

    final DetailsActivity activity;
    final MomentListBean bean;

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The author's user id comes from the moment held since construction, not from the tapped
        // view, and the details screen is the starting context.
        PersonPageActivity.start(activity,bean.getUserId());
    }
}
