/*
 * Opens a moment's link in CommonWebviewActivity from the adapter's context. The link URL is
 * passed under the "url" extra, the same way MomentLinkClickListener does it.
 */
package com.tordalio.fansclub.module.club.feed;

import android.content.Intent;
import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.draleno.corelib.webview.CommonWebviewActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MomentLinkTapListener implements View.OnClickListener {

    final MomentListBean moment;
    final FeedAdapter adapter;

    MomentLinkTapListener(FeedAdapter adapter,MomentListBean moment){
        this.adapter = adapter;
        this.moment = moment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent intent = new Intent();
        // Requires moment.getLink() to be non-null, because its URL is read directly.
        intent.putExtra("url", moment.getLink().getUrl());
        intent.setClass(adapter.context, CommonWebviewActivity.class);
        adapter.context.startActivity(intent);
    }
}
