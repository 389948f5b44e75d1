/*
 * Opens a moment's link URL in WebviewActivity on every tap and passes the moment along. Unlike
 * MomentLinkClickListener and LinkClickListener2, it does not check the link's type or source.
 */
package com.tordalio.fansclub.module.detail;

import android.view.View;

import com.tordalio.fansclub.WebviewActivity;
import com.tordalio.fansclub.entity.MomentListBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class WebLinkClickListener implements View.OnClickListener {
    final DetailsActivity activity;

    final MomentListBean moment;

    WebLinkClickListener(DetailsActivity activity, MomentListBean moment) {
        this.activity = activity;
        this.moment = moment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics agent before opening the page.
        VdsAgent.onClick(this, v);
        WebviewActivity.start(activity, moment.getLink().getUrl(), moment);
    }
}
