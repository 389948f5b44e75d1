/*
 * Opens the adapter's popup menu for one moment, anchored at the tapped view.
 */
package com.tordalio.fansclub.module.mine.page;

import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MomentOptionClickListener implements View.OnClickListener {
    final MomentListBean moment;
    final MomentAdapter owner;

    MomentOptionClickListener(MomentAdapter momentAdapter, MomentListBean momentListBean) {
        this.owner = momentAdapter;
        this.moment = momentListBean;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The moment is captured when the listener is built, so a recycled row needs a new
        // listener to act on its new moment.
        owner.showPopupMenu(v, moment);
    }
}
