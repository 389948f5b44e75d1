/*
 * Launches the web view activity on the URL of a feed moment's link each time its view is clicked,
 * through a hand-built explicit intent.
 */
package com.tordalio.fansclub.module.club.feed;

import android.content.Intent;
import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.draleno.corelib.webview.CommonWebviewActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class FeedAdapterWebLinkIntentClickListener implements View.OnClickListener {
    final FeedAdapter owner;
    final MomentListBean moment;

    FeedAdapterWebLinkIntentClickListener(FeedAdapter owner, MomentListBean moment) {
        this.owner = owner;
        this.moment = moment;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        Intent intent = new Intent();
        // The link is read when clicked, not when the listener is built, so the moment's current
        // link is the one used.
        intent.putExtra("url", moment.getLink().getUrl());
        intent.setClass(owner.context, CommonWebviewActivity.class);
        // Starting from the adapter's context keeps the listener free of any activity reference of
        // its own.
        owner.context.startActivity(intent);
    }
}
