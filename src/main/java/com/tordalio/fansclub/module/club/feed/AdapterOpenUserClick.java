/*
 * On tap, reports the click to VdsAgent and then opens the profile page of the moment's author. It
 * passes the adapter's context and the moment's user id to PersonPageActivity.start.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.mine.page.PersonPageActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class AdapterOpenUserClick implements View.OnClickListener {
    final MomentAdapter adapter;
    final MomentListBean moment;

    AdapterOpenUserClick(MomentAdapter momentAdapter, MomentListBean listBean) {
        this.adapter = momentAdapter;
        this.moment = listBean;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
               VdsAgent.onClick(this, view);
        PersonPageActivity.start(this.adapter.context, this.moment.getUserId());
    }
}
