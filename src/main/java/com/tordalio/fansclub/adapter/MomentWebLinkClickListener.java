/*
 * When a moment's web link is clicked, opens the link URL in WebviewActivity along with the
 * moment, then reports the bound position through the owner adapter's positionListener.
 */
package com.tordalio.fansclub.adapter;

import android.view.View;

import com.tordalio.fansclub.WebviewActivity;
import com.tordalio.fansclub.entity.MomentListBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MomentWebLinkClickListener implements View.OnClickListener {
    final MomentListAdapter owner;
    final MomentListBean moment;
    final int position;

    MomentWebLinkClickListener(MomentListAdapter owner, MomentListBean moment, int position) {
        this.owner = owner;
        this.moment = moment;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        WebviewActivity.start(owner.context, moment.getLink().getUrl(), moment);
        // Reports the position captured when the row was bound.
        owner.positionListener.onSelected(position);
    }
}
