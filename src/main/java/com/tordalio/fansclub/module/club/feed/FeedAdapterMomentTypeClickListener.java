/*
 * Routes a click on a feed moment by its link's numeric type. Type 20 opens the details screen
 * with the moment id, and type 40 or 50 opens the web view on the link URL.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.detail.DetailsActivity;
import com.draleno.corelib.webview.CommonWebviewActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class FeedAdapterMomentTypeClickListener implements View.OnClickListener {
    final FeedAdapter owner;
    final MomentListBean moment;

    FeedAdapterMomentTypeClickListener(FeedAdapter owner, MomentListBean moment) {
        this.owner = owner;
        this.moment = moment;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // getType is compared with ==, so each check re-reads the type from the link at click
        // time.
        if (moment.getLink().getType() == 20) {
            DetailsActivity.start(owner.context, moment.getLink().getMomentId());
        } else if (moment.getLink().getType() == 40 || moment.getLink().getType() == 50) {
            CommonWebviewActivity.start(owner.context, moment.getLink().getUrl());
        }
    }
}
