/*
 * Opens a feed moment's link on click, with the source test negated. A label other than the
 * literal opens the web view on the link URL, and the exact literal opens the details screen by
 * moment id.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.detail.DetailsActivity;
import com.draleno.corelib.webview.CommonWebviewActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class FeedAdapterMomentReverseClickListener implements View.OnClickListener {
    final FeedAdapter owner;
    final MomentListBean moment;

    FeedAdapterMomentReverseClickListener(FeedAdapter owner, MomentListBean moment) {
        this.owner = owner;
        this.moment = moment;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The source must be non-null, since equals is called on it; an empty label counts as "not
        // equal" and goes to the web view.
        if (!moment.getLink().getSource().equals("站内转发")){
            CommonWebviewActivity.start(owner.context, moment.getLink().getUrl());
        }else {
            DetailsActivity.start(owner.context, moment.getLink().getMomentId());
        }
    }
}
