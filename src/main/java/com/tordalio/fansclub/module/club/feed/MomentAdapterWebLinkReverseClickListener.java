/*
 * Opens a moment's link in the web view activity when clicked, passing the URL under the key url
 * through an explicit intent built from the moment adapter's context.
 */
package com.tordalio.fansclub.module.club.feed;

import android.content.Intent;
import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.draleno.corelib.webview.CommonWebviewActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MomentAdapterWebLinkReverseClickListener implements View.OnClickListener {
    final MomentAdapter owner;
    final MomentListBean moment;

    MomentAdapterWebLinkReverseClickListener(MomentAdapter owner, MomentListBean moment) {
        this.owner = owner;
        this.moment = moment;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        Intent intent = new Intent();
        // Unlike the branching listeners, this one checks neither type nor source; every click
        // goes to the web view.
        intent.putExtra("url", moment.getLink().getUrl());
        intent.setClass(owner.context, CommonWebviewActivity.class);
        // The adapter's context launches the activity, and nothing comes back here.
        owner.context.startActivity(intent);
    }
}
