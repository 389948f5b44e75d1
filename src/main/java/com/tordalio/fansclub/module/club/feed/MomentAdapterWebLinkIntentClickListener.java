/*
 * On click, builds an explicit intent for the web view activity carrying a moment's link URL, and
 * starts it from the moment adapter's context.
 */
package com.tordalio.fansclub.module.club.feed;

import android.content.Intent;
import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.draleno.corelib.webview.CommonWebviewActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MomentAdapterWebLinkIntentClickListener implements View.OnClickListener {
    final MomentAdapter owner;
    final MomentListBean moment;

    MomentAdapterWebLinkIntentClickListener(MomentAdapter owner, MomentListBean moment) {
        this.owner = owner;
        this.moment = moment;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        Intent intent = new Intent();
        // The link is read at click time, so whatever link the held moment has then is the one
        // opened.
        intent.putExtra("url", moment.getLink().getUrl());
        intent.setClass(owner.context, CommonWebviewActivity.class);
        // No result is requested, so the listener's work ends once the activity is started.
        owner.context.startActivity(intent);
    }
}
