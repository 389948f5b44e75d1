/*
 * Handles the share button of a moment. Without a stored token it opens SlidingActivity instead of
 * sharing. Otherwise it inflates the share layout once just to measure it, then builds a
 * full-width bottom popup of exactly that height and stores it in the adapter's shared
 * popupWindow. SharePopupCallback then wires the popup's rows, and the chosen share path reads the
 * moment from this listener.
 */
package com.tordalio.fansclub.module.mine.page;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.popup.CustomPopup;
import com.tordalio.fansclub.module.sliding.SlidingActivity;
import com.draleno.corelib.util.PreferenceHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ShareClickListener implements View.OnClickListener {
    final MomentListBean moment;
    final MomentAdapter owner;

    ShareClickListener(MomentAdapter momentAdapter, MomentListBean momentListBean) {
        this.owner = momentAdapter;
        this.moment = momentListBean;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // A missing token falls back to the empty default, so an absent token and an empty one
        // both count as signed out.
        if (TextUtils.isEmpty(PreferenceHelper.get("token", "").toString())) {
            owner.context.startActivity(new Intent(owner.context, SlidingActivity.class));
        } else {
            // This view serves only to get a measured height. The builder receives only the layout
            // id, so the popup shows its own inflated copy.
            View contentView = LayoutInflater.from(owner.context).inflate(R.layout.window_share, null);
            CustomPopup.measure(contentView);
            // Assigning replaces any popup the adapter held. The cancel and share paths dismiss
            // this reference.
            owner.popupWindow = new CustomPopup.Builder(owner.context)
                    .setContentLayout(R.layout.window_share)
                    .setSize(ViewGroup.LayoutParams.MATCH_PARENT, contentView.getMeasuredHeight())
                    .setDimAmount(0.5f)
                    .setAnimationStyle(R.style.Animation)
                    .setShowListener(new SharePopupCallback(this))
                    .build();
            owner.popupWindow.showAtLocation(owner.forwardLayout, Gravity.BOTTOM, 0, 0);
            VdsAgent.showAtLocation(owner.popupWindow, owner.forwardLayout, Gravity.BOTTOM, 0, 0);
        }
    }
}
