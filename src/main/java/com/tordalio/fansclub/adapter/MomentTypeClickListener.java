/*
 * Routes a click on a moment's link by its numeric link type. Type 20 opens DetailsActivity for
 * the linked moment id; types 40 and 50 open the link URL in WebviewActivity and report the bound
 * position; every other type does nothing.
 */
package com.tordalio.fansclub.adapter;

import android.view.View;

import com.tordalio.fansclub.WebviewActivity;
import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.detail.DetailsActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MomentTypeClickListener implements View.OnClickListener {
    final MomentListAdapter owner;
    final MomentListBean moment;
    final int position;

    MomentTypeClickListener(MomentListAdapter owner, MomentListBean moment, int position) {
        this.owner = owner;
        this.moment = moment;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // For example, type 30 matches neither branch, so the click only reaches VdsAgent.
        if (moment.getLink().getType() == 20) {
            DetailsActivity.start(owner.context, moment.getLink().getMomentId());
        } else if (moment.getLink().getType() == 40 || moment.getLink().getType() == 50) {
            WebviewActivity.start(owner.context, moment.getLink().getUrl(), moment);
            owner.positionListener.onSelected(position);
        }
    }
}
