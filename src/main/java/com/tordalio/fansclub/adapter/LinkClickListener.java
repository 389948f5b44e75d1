/*
 * Opens WebviewActivity on the moment's link URL when the link area is tapped, then tells the
 * adapter's positionListener which row was used.
 */
package com.tordalio.fansclub.adapter;

import android.view.View;

import com.tordalio.fansclub.WebviewActivity;
import com.tordalio.fansclub.entity.MomentListBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class LinkClickListener implements View.OnClickListener {
    final MomentListAdapter owner;
    final int position;
    final MomentListBean moment;

    LinkClickListener(MomentListAdapter momentListAdapter, MomentListBean momentListBean, int i) {
        this.owner = momentListAdapter;
        this.moment = momentListBean;
        this.position = i;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // getLink() must be non-null here, and position is fixed at construction, so it reflects
        // the row index at bind time.
        WebviewActivity.start(this.owner.context, this.moment.getLink().getUrl(), this.moment);
        this.owner.positionListener.onSelected(this.position);
    }
}
