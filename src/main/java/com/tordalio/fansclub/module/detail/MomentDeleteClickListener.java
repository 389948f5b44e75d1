/*
 * Starts a moment deletion from the details screen. It replaces the activity's current popup, so
 * mPopupWindow must be non-null when it is clicked, and then branches on authorship. One path
 * builds a reason popup whose buttons DeletePopupInitializer wires; the other calls deleteMoment
 * directly, with DeleteMomentCallback showing the toast.
 */
package com.tordalio.fansclub.module.detail;

import android.view.Gravity;
import android.view.View;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.popup.CustomPopup;
import com.draleno.corelib.util.PreferenceHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MomentDeleteClickListener implements View.OnClickListener {
    MomentDeleteClickListener(DetailsActivity detailsActivity, MomentListBean momentListBean) {
        this.activity = detailsActivity;
        this.bean = momentListBean;
    }

    final DetailsActivity activity;
    final MomentListBean bean;

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.mPopupWindow.dismiss();
        // Someone else's moment needs a deletion reason; the user's own moment is deleted directly
        if (bean.getUserId()

                != (int) PreferenceHelper.get("id", -1)) {
            // The new popup is stored back in mPopupWindow so the reason and cancel listeners can
            // dismiss it later.
            activity.mPopupWindow = new CustomPopup.Builder(activity)
                    .setContentLayout(R.layout.window_delete_moment)
                    .setSize(-1, -2)
                    .setDimAmount(0.5f)
                    .setAnimationStyle(R.style.Animation)
                    .setShowListener(new DeletePopupInitializer(this))
                    .build();
            activity.mPopupWindow.showAtLocation(activity.llZhuanfa, Gravity.BOTTOM, 0, 0);
            // Reports the popup display to the GrowingIO agent with the same anchor and offsets.
            VdsAgent.showAtLocation(activity.mPopupWindow, activity.llZhuanfa, Gravity.BOTTOM, 0, 0);
        }else {
            ClubRepository.getInstance().deleteMoment(bean.getId(), 0, new DeleteMomentCallback(this, null));
        }

    }
}
