/*
 * Opens a moment's link URL in CommonWebviewActivity with the adapter's context, without checking
 * the link's type or source.
 */
package com.tordalio.fansclub.module.mine.page;

import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.draleno.corelib.webview.CommonWebviewActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MomentUrlClickListener implements View.OnClickListener {
    final MomentAdapter holder;
    final MomentListBean moment;

    MomentUrlClickListener(MomentAdapter adapter, MomentListBean momentListBean) {
        holder = adapter;
        moment = momentListBean;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The link and its URL are read from the moment at click time, not when the listener is
        // created.
        CommonWebviewActivity.start(holder.context, moment.getLink().getUrl());
    }
}
