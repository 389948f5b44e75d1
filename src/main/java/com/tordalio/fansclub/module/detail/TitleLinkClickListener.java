/*
 * Opens the moment's link URL in WebviewActivity when the link title is tapped, also passing the
 * moment.
 */
package com.tordalio.fansclub.module.detail;

import android.view.View;

import com.tordalio.fansclub.WebviewActivity;
import com.tordalio.fansclub.entity.MomentListBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class TitleLinkClickListener implements View.OnClickListener {
    TitleLinkClickListener(DetailsActivity detailsActivity, MomentListBean momentListBean) {
        this.activity = detailsActivity;
        this.bean = momentListBean;
    }

    final DetailsActivity activity;
    final MomentListBean bean;

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the GrowingIO agent before the web screen is launched.
        VdsAgent.onClick(this, view);
        WebviewActivity.start(activity, bean.getLink().getUrl(), bean);
    }
}
