/*
 * Opens the share popup for one moment at the bottom of the screen and replaces whatever popup the
 * MomentAdapter holder held. SelectedSharePopupListener receives this listener once the content is
 * inflated.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.popup.CustomPopup;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ShareMomentClickListener implements View.OnClickListener {
    final MomentAdapter holder;
    final MomentListBean moment;

    ShareMomentClickListener(MomentAdapter holder, MomentListBean moment) {
        this.holder = holder;
        this.moment = moment;
    }

    @Instrumented
    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // This copy of window_share is inflated only to measure its height. It is never shown,
        // because the popup is built from the layout id, at full width and this measured height.
        View v = LayoutInflater.from(holder.context).inflate(R.layout.window_share, null);
        CustomPopup.measure(v);
        holder.popupWindow = new CustomPopup.Builder(holder.context)
                .setContentLayout(R.layout.window_share)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, v.getMeasuredHeight())
                .setDimAmount(0.5f)
                .setAnimationStyle(R.style.Animation)
                .setShowListener(new SelectedSharePopupListener(this))
                .build();
        // Shown anchored to holder.llZhuanfa with Gravity.BOTTOM and no offset, with a half dim
        // behind it; the same call is mirrored to VdsAgent.
        holder.popupWindow.showAtLocation(holder.llZhuanfa, Gravity.BOTTOM, 0, 0);
        VdsAgent.showAtLocation(holder.popupWindow,holder.llZhuanfa, Gravity.BOTTOM, 0, 0);
    }
}
