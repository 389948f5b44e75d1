/*
 * Opens a moment's link according to its numeric type. Type 20 starts another DetailsActivity with
 * the linked moment id, types 40 and 50 open the URL in WebviewActivity, and any other type makes
 * the tap do nothing.
 */
package com.tordalio.fansclub.module.detail;

import android.content.Intent;
import android.view.View;

import com.tordalio.fansclub.WebviewActivity;
import com.tordalio.fansclub.entity.MomentListBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MomentLinkClickListener implements View.OnClickListener {
    final DetailsActivity activity;

    final MomentListBean moment;

    MomentLinkClickListener(DetailsActivity activity, MomentListBean moment) {
        this.activity = activity;
        this.moment = moment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // getLink is called up to three times and must be non-null. Unlike LinkClickListener2,
        // this class chooses by type, not by the source label.
        if (moment.getLink().getType() == 20) {
            int momentid = moment.getLink().getMomentId();
            Intent intent = new Intent();
            intent.putExtra("momentId", momentid);
            intent.setClass(activity, DetailsActivity.class);
            activity.startActivity(intent);
        } else if (moment.getLink().getType() == 40 || moment.getLink().getType() == 50) {
            WebviewActivity.start(activity, moment.getLink().getUrl(), moment);
        }
    }
}
