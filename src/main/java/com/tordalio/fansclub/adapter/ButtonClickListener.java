/*
 * Click handler for a moment row's ImageButton that hands the button and its moment to
 * MomentListAdapter.showPopup, so the adapter can anchor its popup on that button. Both are
 * captured when the listener is built, and VdsAgent is told of each click before the call is
 * passed on.
 */
package com.tordalio.fansclub.adapter;

import android.view.View;
import android.widget.ImageButton;

import com.tordalio.fansclub.entity.MomentListBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ButtonClickListener implements View.OnClickListener {
    final MomentListAdapter owner;
    final MomentListBean moment;
    final ImageButton showButton;

    ButtonClickListener(MomentListAdapter momentListAdapter, ImageButton imageButton, MomentListBean momentListBean) {
        this.owner = momentListAdapter;
        this.showButton = imageButton;
        this.moment = momentListBean;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.owner.showPopup(this.showButton, this.moment);
    }
}
