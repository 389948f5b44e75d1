/*
 * Opens the detail screen for one moment when its row area is clicked. It uses the owning
 * MomentAdapter's context and the moment's id, after handing the click to the VdsAgent hook.
 */
package com.tordalio.fansclub.module.mine.page;

import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.detail.DetailsActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DetailClickListener implements View.OnClickListener {

    final MomentAdapter adapter;
    final MomentListBean moment;

    DetailClickListener(MomentAdapter owner, MomentListBean moment) {
        this.adapter = owner;
        this.moment = moment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The VdsAgent hook runs before the navigation.
        VdsAgent.onClick(this, v);
        DetailsActivity.start(adapter.context, moment.getId());
    }
}
