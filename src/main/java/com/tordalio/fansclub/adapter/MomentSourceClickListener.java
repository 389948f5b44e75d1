/*
 * Routes a click on a moment's source label by the link's source text. A link whose source equals
 * a fixed in-app repost string opens DetailsActivity for the linked moment id; any other source
 * opens the link URL in WebviewActivity.
 */
package com.tordalio.fansclub.adapter;

import android.view.View;

import com.tordalio.fansclub.WebviewActivity;
import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.detail.DetailsActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MomentSourceClickListener implements View.OnClickListener {
    final MomentListAdapter owner;
    final MomentListBean moment;
    final int position;

    MomentSourceClickListener(MomentListAdapter owner, MomentListBean moment, int position) {
        this.owner = owner;
        this.moment = moment;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The match is exact and case-sensitive, so any other text takes the web branch.
        if (moment.getLink().getSource().equals("站内转发")) {
            // The in-app branch does not call onSelected. Only the web branch reports the
            // position.
            DetailsActivity.start(owner.context, moment.getLink().getMomentId());
        } else {
            WebviewActivity.start(owner.context, moment.getLink().getUrl(), moment);
            owner.positionListener.onSelected(position);
        }
    }
}
