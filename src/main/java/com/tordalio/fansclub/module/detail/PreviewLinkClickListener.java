/*
 * Opens the moment's link URL in WebviewActivity when the link preview is tapped, and hands over
 * the moment itself so the web screen receives it too.
 */
package com.tordalio.fansclub.module.detail;

import android.view.View;

import com.tordalio.fansclub.WebviewActivity;
import com.tordalio.fansclub.entity.MomentListBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class PreviewLinkClickListener implements View.OnClickListener {
    PreviewLinkClickListener(DetailsActivity detailsActivity, MomentListBean momentListBean) {
        this.activity = detailsActivity;
        this.bean = momentListBean;
    }

    final DetailsActivity activity;
    final MomentListBean bean;

    @Override
    @Instrumented
    public void onClick(View view) {
        // Logs the click with the GrowingIO agent before the web screen is started.
        VdsAgent.onClick(this, view);
        WebviewActivity.start(activity,bean.getLink().getUrl(),bean);
    }
}
