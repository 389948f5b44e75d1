/*
 * Launches the web view on the URL of a moment's link from the moment adapter, packing the URL
 * into an explicit intent when the view is clicked.
 */
package com.tordalio.fansclub.module.club.feed;

import android.content.Intent;
import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.draleno.corelib.webview.CommonWebviewActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MomentAdapterWebLinkExtraClickListener implements View.OnClickListener {
    final MomentAdapter owner;
    final MomentListBean moment;

    MomentAdapterWebLinkExtraClickListener(MomentAdapter owner, MomentListBean moment) {
        this.owner = owner;
        this.moment = moment;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        Intent intent = new Intent();
        // The key url is the only extra, so the moment id and source label are not passed to the
        // web view.
        intent.putExtra("url", moment.getLink().getUrl());
        // setClass makes the intent explicit, so only the web view activity can receive it.
        intent.setClass(owner.context, CommonWebviewActivity.class);
        owner.context.startActivity(intent);
    }
}
