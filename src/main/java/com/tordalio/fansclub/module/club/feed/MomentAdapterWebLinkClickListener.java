/*
 * Opens the web view activity on a moment's link URL when clicked, building an explicit intent
 * from the moment adapter's context.
 */
package com.tordalio.fansclub.module.club.feed;

import android.content.Intent;
import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.draleno.corelib.webview.CommonWebviewActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MomentAdapterWebLinkClickListener implements View.OnClickListener {
    final MomentAdapter owner;
    final MomentListBean moment;

    MomentAdapterWebLinkClickListener(MomentAdapter owner, MomentListBean moment) {
        this.owner = owner;
        this.moment = moment;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        Intent intent = new Intent();
        // The URL is taken from the held moment at click time and stored under the key url, with
        // no check on type or source.
        intent.putExtra("url", moment.getLink().getUrl());
        intent.setClass(owner.context, CommonWebviewActivity.class);
        // Launching through the adapter's context means the listener needs no activity of its own.
        owner.context.startActivity(intent);
    }
}
