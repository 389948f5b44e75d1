/*
 * Starts CommonWebviewActivity with the link URL of the moment it was built for, using the
 * adapter's context. It behaves the same as MomentUrlClickListener.
 */
package com.tordalio.fansclub.module.mine.page;

import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.draleno.corelib.webview.CommonWebviewActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MomentUrlTapListener implements View.OnClickListener {
    final MomentAdapter holder;
    final MomentListBean moment;

    MomentUrlTapListener(MomentAdapter adapter, MomentListBean momentListBean) {
        holder = adapter;
        moment = momentListBean;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Both the link and its URL are fetched when tapped, with no check on type or source.
        CommonWebviewActivity.start(holder.context, moment.getLink().getUrl());
    }
}
