/*
 * Handles the share button on the web view screen. A visitor without a saved token is sent to
 * SlidingActivity. A logged-in user gets a bottom share popup built with CustomPopup and stored in
 * the activity's mPopupWindow, with SharePopupInflater handed to the builder as its show listener.
 */
package com.tordalio.fansclub;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.popup.CustomPopup;
import com.tordalio.fansclub.module.sliding.SlidingActivity;
import com.draleno.corelib.util.PreferenceHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class WebviewShareListener implements View.OnClickListener {
    final WebviewActivity activity;
    final MomentListBean bean;

    WebviewShareListener(WebviewActivity webviewActivity, MomentListBean momentListBean) {
        this.activity = webviewActivity;
        this.bean = momentListBean;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // An empty token string counts as logged out, and that includes the empty default returned
        // when no token is stored; returning here means no popup is built.
        if (TextUtils.isEmpty(PreferenceHelper.get("token", "").toString())) {
            this.activity.startActivity(new Intent(this.activity, SlidingActivity.class));
            return;
        }
        // This copy of the share layout is inflated only to be measured. The builder inflates its
        // own copy from the same layout id and uses this measured height as the popup height.
        View contentView = LayoutInflater.from(this.activity).inflate(R.layout.window_share, null);
        CustomPopup.measure(contentView);
        this.activity.mPopupWindow = new CustomPopup.Builder(this.activity).setContentLayout(R.layout.window_share).setSize(-1, contentView.getMeasuredHeight()).setDimAmount(0.5f).setAnimationStyle(R.style.Animation).setShowListener(new SharePopupInflater(this)).build();
        // 80 is Gravity.BOTTOM, so the popup sits at the bottom of llZhuanfa's window with no
        // offset; the VdsAgent call after it reports the same show.
        this.activity.mPopupWindow.showAtLocation(this.activity.llZhuanfa, 80, 0, 0);
        VdsAgent.showAtLocation(this.activity.mPopupWindow, this.activity.llZhuanfa, 80, 0, 0);
    }
}
