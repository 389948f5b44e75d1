/*
 * Routes a click in the same way as MomentSourceClickListener, going by the link's source text. A
 * source equal to the fixed in-app repost string opens DetailsActivity for the linked moment id;
 * anything else opens the link URL in WebviewActivity.
 */
package com.tordalio.fansclub.adapter;

import android.view.View;

import com.tordalio.fansclub.WebviewActivity;
import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.detail.DetailsActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MomentSourceInverseClickListener implements View.OnClickListener {
    final MomentListAdapter owner;
    final MomentListBean moment;
    final int position;

    MomentSourceInverseClickListener(MomentListAdapter owner, MomentListBean moment, int position) {
        this.owner = owner;
        this.moment = moment;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The comparison is exact, so a source differing by even one character opens the web view.
        if (moment.getLink().getSource().equals("站内转发")) {
            DetailsActivity.start(owner.context, moment.getLink().getMomentId());
        } else {
            // Only the web-view branch reports the click through onSelected.
            WebviewActivity.start(owner.context, moment.getLink().getUrl(), moment);
            owner.positionListener.onSelected(position);
        }
    }
}
