/*
 * Opens the share popup for one moment row. Logged-out users, detected by an empty stored token,
 * are sent to SlidingActivity instead. Otherwise the share layout is measured, a bottom popup of
 * that height is built and stored in the adapter's popupWindow, and SharePopupCallback wires its
 * buttons once the content is inflated. The row position is kept so the share targets can report
 * it after sharing.
 */
package com.tordalio.fansclub.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.popup.CustomPopup;
import com.tordalio.fansclub.module.sliding.SlidingActivity;
import com.draleno.corelib.util.PreferenceHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MomentShareClickListener implements View.OnClickListener {
    final MomentListAdapter owner;
    final int position;
    final MomentListBean moment;

    MomentShareClickListener(MomentListAdapter momentListAdapter, MomentListBean momentListBean, int i) {
        this.owner = momentListAdapter;
        this.moment = momentListBean;
        this.position = i;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The empty string default means a missing token also leads to SlidingActivity.
        if (TextUtils.isEmpty(PreferenceHelper.get("token", "").toString())) {
            this.owner.context.startActivity(new Intent(this.owner.context, SlidingActivity.class));
            return;
        }
        // Inflated only to learn its height; the builder makes the shown copy itself from
        // R.layout.window_share.
        View contentView = LayoutInflater.from(this.owner.context).inflate(R.layout.window_share, null);
        CustomPopup.measure(contentView);
        this.owner.popupWindow = new CustomPopup.Builder(this.owner.context).setContentLayout(R.layout.window_share).setSize(-1, contentView.getMeasuredHeight()).setDimAmount(0.5f).setAnimationStyle(R.style.Animation).setShowListener(new SharePopupCallback(this)).build();
        // 80 is Gravity.BOTTOM at forwardLayout's window; storing the popup in popupWindow is what
        // lets the share and cancel handlers close it.
        this.owner.popupWindow.showAtLocation(this.owner.forwardLayout, 80, 0, 0);
        VdsAgent.showAtLocation(this.owner.popupWindow, this.owner.forwardLayout, 80, 0, 0);
    }
}
