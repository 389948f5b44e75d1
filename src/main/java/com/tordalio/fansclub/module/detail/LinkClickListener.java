package com.tordalio.fansclub.module.detail;

import android.text.TextUtils;
import android.view.View;

import com.tordalio.fansclub.WebviewActivity;
import com.tordalio.fansclub.entity.MomentListBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Opens what the moment's text stands for: an in-app repost opens that moment's details, another
 * link opens the web view; a moment without a link has nothing to open.
 */
class LinkClickListener implements View.OnClickListener {
    final DetailsActivity activity;
    final MomentListBean moment;

    LinkClickListener(DetailsActivity activity, MomentListBean moment) {
        this.activity = activity;
        this.moment = moment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // A link without a url opens nothing, even an in-app repost that has a moment id.
        if (moment.getLink() == null || TextUtils.isEmpty(moment.getLink().getUrl())) {
            return;
        }
        // The constant is written first, so a null source goes to the web view rather than
        // throwing.
        if ("站内转发".equals(moment.getLink().getSource())) {
            DetailsActivity.start(activity, moment.getLink().getMomentId());
        } else {
            WebviewActivity.start(activity, moment.getLink().getUrl(), moment);
        }
    }
}
