/*
 * Routes a tap on a moment's link inside MomentAdapter to one of two screens, chosen by the link's
 * source string. The adapter supplies the context at click time, and the moment is fixed when the
 * listener is built.
 */
package com.tordalio.fansclub.module.mine.page;

import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.detail.DetailsActivity;
import com.draleno.corelib.webview.CommonWebviewActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MomentLinkClickListener implements View.OnClickListener {
    final MomentAdapter owner;

    final MomentListBean moment;

    MomentLinkClickListener(MomentAdapter owner, MomentListBean moment) {
        this.owner = owner;
        this.moment = moment;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The analytics agent is told of the click first, so it is recorded whichever screen
        // opens.
        VdsAgent.onClick(this, view);
        // In-app reposts open the moment's detail page; other links open in a web view
        if (moment.getLink().getSource().equals("站内转发")) {
            // This branch passes only the link's moment id, so the link's URL is not read.
            DetailsActivity.start(owner.context, moment.getLink().getMomentId());
        } else {
            CommonWebviewActivity.start(owner.context, moment.getLink().getUrl());
        }
    }
}
