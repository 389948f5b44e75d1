/*
 * Opens a moment's attached link, choosing by the link's source text. If the source differs from
 * the repost label compared below, the URL opens in WebviewActivity; otherwise another
 * DetailsActivity starts for the linked moment id.
 */
package com.tordalio.fansclub.module.detail;

import android.content.Intent;
import android.view.View;

import com.tordalio.fansclub.WebviewActivity;
import com.tordalio.fansclub.entity.MomentListBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class LinkClickListener2 implements View.OnClickListener {
    final DetailsActivity activity;

    final MomentListBean moment;

    LinkClickListener2(DetailsActivity activity, MomentListBean moment) {
        this.activity = activity;
        this.moment = moment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent intent = new Intent();
        // equals is called on the source, so getLink and getSource must both be non-null here.
        if (!moment.getLink().getSource().equals("站内转发")) {
            WebviewActivity.start(activity, moment.getLink().getUrl(), moment);
        } else {
            // The linked moment goes under the momentId extra, the same key
            // MomentLinkClickListener and ZanListClickListener use.
            intent.putExtra("momentId", moment.getLink().getMomentId());
            intent.setClass(activity, DetailsActivity.class);
            activity.startActivity(intent);
        }

    }
}
