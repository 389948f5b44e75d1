/*
 * Opens the moment's attached link in the shared web view activity. The link's URL goes into the
 * intent under the "url" extra, and the activity is started from the adapter's context.
 */
package com.tordalio.fansclub.module.club.feed;

import android.content.Intent;
import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.draleno.corelib.webview.CommonWebviewActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class AdapterLinkClick implements View.OnClickListener {
    final MomentAdapter adapter;
    final MomentListBean moment;

    AdapterLinkClick(MomentAdapter momentAdapter, MomentListBean listBean) {
        this.adapter = momentAdapter;
        this.moment = listBean;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        Intent intent = new Intent();
        // getLink() must return a non-null link here, or the tap throws NullPointerException
        // before any activity starts.
        intent.putExtra("url", this.moment.getLink().getUrl());
        intent.setClass(this.adapter.context, CommonWebviewActivity.class);
        this.adapter.context.startActivity(intent);
    }
}
