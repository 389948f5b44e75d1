/*
 * On tap, reports the click to VdsAgent and then opens the detail screen for the bound moment. It
 * does this by passing the moment's id and the adapter's context to DetailsActivity.start.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.detail.DetailsActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class AdapterOpenDetailClick implements View.OnClickListener {
    final MomentAdapter adapter;
    final MomentListBean moment;

    AdapterOpenDetailClick(MomentAdapter momentAdapter, MomentListBean listBean) {
        this.adapter = momentAdapter;
        this.moment = listBean;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        DetailsActivity.start(this.adapter.context, this.moment.getId());
    }
}
