/*
 * Handles a tap on a moment's image the same way a content tap is handled: WebviewActivity opens
 * on the moment's link URL, then the adapter's positionListener gets the bound row index.
 */
package com.tordalio.fansclub.adapter;

import android.view.View;

import com.tordalio.fansclub.WebviewActivity;
import com.tordalio.fansclub.entity.MomentListBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ImageClickListener implements View.OnClickListener {

    final int position;
    final MomentListBean moment;
    final MomentListAdapter owner;

    ImageClickListener(MomentListAdapter momentListAdapter, MomentListBean momentListBean,
            int i) {
        this.owner = momentListAdapter;
        this.moment = momentListBean;
        this.position = i;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The link is read unchecked, so a moment without a link must not get this listener.
        WebviewActivity.start(this.owner.context, this.moment.getLink().getUrl(),
                this.moment);
        owner.positionListener.onSelected(this.position);
    }
}
