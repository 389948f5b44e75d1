/*
 * Opens the author's personal page, PersonPageActivity, with the moment's user id when the avatar
 * is tapped. Unlike the share handlers, it does not check for a login token first, and VdsAgent is
 * notified before navigation.
 */
package com.tordalio.fansclub.adapter;

import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.mine.page.PersonPageActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class UserAvatarClickListener implements View.OnClickListener {
    final MomentListAdapter owner;
    final MomentListBean moment;

    UserAvatarClickListener(MomentListAdapter momentListAdapter, MomentListBean momentListBean) {
        this.owner = momentListAdapter;
        this.moment = momentListBean;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        PersonPageActivity.start(this.owner.context, this.moment.getUserId());
    }
}
