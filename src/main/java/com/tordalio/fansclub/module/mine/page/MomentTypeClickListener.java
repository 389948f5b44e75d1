/*
 * Routes a tap on a moment's link by its numeric type. Type 20 opens DetailsActivity for the
 * linked moment. Types 40 and 50 open the link URL in CommonWebviewActivity.
 */
package com.tordalio.fansclub.module.mine.page;

import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.detail.DetailsActivity;
import com.draleno.corelib.webview.CommonWebviewActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MomentTypeClickListener implements View.OnClickListener {
    final MomentAdapter holder;
    final MomentListBean moment;

    MomentTypeClickListener(MomentAdapter adapter, MomentListBean momentListBean) {
        holder = adapter;
        moment = momentListBean;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (moment.getLink().getType() == 20) {
            DetailsActivity.start(holder.context, moment.getLink().getMomentId());
        } else if (moment.getLink().getType() == 40 || moment.getLink().getType() == 50) {
            CommonWebviewActivity.start(holder.context, moment.getLink().getUrl());
        }
    }
}
