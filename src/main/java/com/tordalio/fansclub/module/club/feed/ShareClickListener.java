/*
 * Handles a share tap on a feed item. Without a stored login token it opens SlidingActivity
 * instead. Otherwise it builds a bottom share popup from window_share, stores it in the adapter's
 * popupWindow field and shows it anchored to forwardLayout. TopicSharePopupListener receives this
 * listener when the popup is shown.
 */
package com.tordalio.fansclub.module.club.feed;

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
    final FeedAdapter adapterHolder;
    final MomentListBean bean;

    ShareClickListener(FeedAdapter adapterHolder, MomentListBean bean) {
        this.adapterHolder = adapterHolder;
        this.bean = bean;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        //登录拦截
        Object token = PreferenceHelper.get("token", "");
        if (TextUtils.isEmpty(token.toString())) {
            adapterHolder.context.startActivity(new Intent(adapterHolder.context, SlidingActivity.class));
            return;
        }

        // The layout is inflated and measured only to learn its height; the popup inflates its own
        // copy from the same layout id.
        View contentView = LayoutInflater.from(adapterHolder.context).inflate(R.layout.window_share, null);
        CustomPopup.measure(contentView);
        // Full width and the measured height make the popup fit its content. The popup is stored
        // on the adapter so that other handlers can dismiss it.
        adapterHolder.popupWindow = new CustomPopup.Builder(adapterHolder.context)
                .setContentLayout(R.layout.window_share)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, contentView.getMeasuredHeight())
                .setDimAmount(0.5f)
                .setAnimationStyle(R.style.Animation)
                .setShowListener(new TopicSharePopupListener(this))
                .build();
        // The popup is shown at the bottom of the window, anchored to forwardLayout, and VdsAgent
        // is then told about it.
        adapterHolder.popupWindow.showAtLocation(adapterHolder.forwardLayout, Gravity.BOTTOM, 0, 0);
        VdsAgent.showAtLocation(adapterHolder.popupWindow, adapterHolder.forwardLayout, Gravity.BOTTOM, 0, 0);
    }
}
