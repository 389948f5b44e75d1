/*
 * Opens the share sheet for a moment, or the login flow when no token is stored. It inflates
 * window_share only to measure it, then builds a full-width CustomPopup with that measured height.
 * The popup is stored in mPopupWindow and shown at the bottom, anchored to llZhuanfa.
 * SharePopupInitializer binds the share targets, which reach the moment and activity through this
 * object.
 */
package com.tordalio.fansclub.module.detail;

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

class ShareClickListener implements View.OnClickListener {

    final DetailsActivity activity;
    final MomentListBean moment;

    ShareClickListener(DetailsActivity activity, MomentListBean moment) {
        this.activity = activity;
        this.moment = moment;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(PreferenceHelper.get("token", "").toString())) {
            activity.startActivity(new Intent(activity, SlidingActivity.class));
        } else {
            // This view is inflated with no parent and is not passed to the builder, which is
            // given the layout id instead; it exists only for measurement.
            View popupView = LayoutInflater.from(activity).inflate(R.layout.window_share, null);
            //先测量内容高度，弹窗按此高度显示
            CustomPopup.measure(popupView);
            activity.mPopupWindow = new CustomPopup.Builder(activity)
                    .setContentLayout(R.layout.window_share)
                    .setSize(ViewGroup.LayoutParams.MATCH_PARENT, popupView.getMeasuredHeight())
                    .setDimAmount(0.5f)
                    .setAnimationStyle(R.style.Animation)
                    .setShowListener(new SharePopupInitializer(this))
                    .build();
            activity.mPopupWindow.showAtLocation(activity.llZhuanfa, Gravity.BOTTOM, 0, 0);
        }
    }
}
