/*
 * Opens a feed moment's link when its view is clicked. A source label exactly equal to the literal
 * leads to the details screen by moment id, and any other label leads to the web view with the
 * link URL.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.detail.DetailsActivity;
import com.draleno.corelib.webview.CommonWebviewActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class FeedAdapterMomentOpenClickListener implements View.OnClickListener {
    final FeedAdapter owner;
    final MomentListBean moment;

    FeedAdapterMomentOpenClickListener(FeedAdapter owner, MomentListBean moment) {
        this.owner = owner;
        this.moment = moment;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The click goes to VdsAgent first, so it is recorded whichever branch runs.
        VdsAgent.onClick(this, view);
        // equals is called on the source, so the moment's link and its source must be non-null;
        // the match is exact and case-sensitive.
        if (moment.getLink().getSource().equals("站内转发")) {
            DetailsActivity.start(owner.context, moment.getLink().getMomentId());
        } else {
            CommonWebviewActivity.start(owner.context, moment.getLink().getUrl());
        }
    }
}
