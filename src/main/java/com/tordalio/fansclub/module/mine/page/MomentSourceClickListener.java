/*
 * Routes a tap on a moment's link by its source label. Any source other than the literal checked
 * below opens the link URL in CommonWebviewActivity. That literal instead opens DetailsActivity
 * for the linked moment ID.
 */
package com.tordalio.fansclub.module.mine.page;

import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.detail.DetailsActivity;
import com.draleno.corelib.webview.CommonWebviewActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MomentSourceClickListener implements View.OnClickListener {
    final MomentAdapter holder;
    final MomentListBean moment;

    MomentSourceClickListener(MomentAdapter adapter, MomentListBean momentListBean) {
        holder = adapter;
        moment = momentListBean;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The match is exact and case-sensitive, so a source differing in any character goes to
        // the web view.
        if (!moment.getLink().getSource().equals("站内转发")) {
            CommonWebviewActivity.start(holder.context, moment.getLink().getUrl());
        } else {
            DetailsActivity.start(holder.context, moment.getLink().getMomentId());
        }
    }
}
