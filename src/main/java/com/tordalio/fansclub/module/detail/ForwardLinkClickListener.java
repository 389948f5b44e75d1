/*
 * Opens a moment's attached link and branches on the link's source label. An in-app forward
 * reopens DetailsActivity on the forwarded moment, and any other source opens the URL in
 * WebviewActivity.
 */
package com.tordalio.fansclub.module.detail;

import android.content.Intent;
import android.view.View;

import com.tordalio.fansclub.WebviewActivity;
import com.tordalio.fansclub.entity.MomentListBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ForwardLinkClickListener implements View.OnClickListener {
    ForwardLinkClickListener(DetailsActivity detailsActivity, MomentListBean momentListBean) {
        this.activity = detailsActivity;
        this.bean = momentListBean;
    }

    final DetailsActivity activity;
    final MomentListBean bean;

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // This intent is used only by the forward branch; the web branch starts through
        // WebviewActivity.start instead.
        Intent intent = new Intent();
        // In-app forwards open the original moment; other links open in the web view
        if (bean.getLink().getSource().equals("站内转发")) {
            // Only the forwarded moment's id travels in the intent, under the momentId key; no URL
            // is passed.
            intent.putExtra("momentId",bean.getLink().getMomentId());
            intent.setClass(activity, DetailsActivity.class);
            activity.startActivity(intent);
        } else {
            WebviewActivity.start(activity, bean.getLink().getUrl(), bean);
        }

    }
}
