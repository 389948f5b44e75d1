/*
 * Opens the tapped moment's link URL in the shared web view screen, using the owning adapter's
 * context.
 */
package com.tordalio.fansclub.module.mine.page;

import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.draleno.corelib.webview.CommonWebviewActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MomentWebLinkClickListener implements View.OnClickListener {
    final MomentAdapter owner;

    final MomentListBean moment;

    MomentWebLinkClickListener(MomentAdapter owner, MomentListBean moment) {
        this.owner = owner;
        this.moment = moment;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The URL is read at click time, not at construction, so it reflects the bean's current
        // link.
        CommonWebviewActivity.start(owner.context, moment.getLink().getUrl());
    }
}
