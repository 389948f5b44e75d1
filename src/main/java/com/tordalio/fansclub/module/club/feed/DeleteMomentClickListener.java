/*
 * Starts deleting one moment from the MomentAdapter holder. It deletes straight away, or it first
 * asks for a reason in a bottom popup whose rows are wired by DeleteReasonPopupListener. The
 * holder has a single popupWindow field, so each new popup replaces the previous one.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.popup.CustomPopup;
import com.draleno.corelib.util.PreferenceHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DeleteMomentClickListener implements View.OnClickListener {
    final MomentAdapter holder;
    final MomentListBean moment;

    DeleteMomentClickListener(MomentAdapter holder, MomentListBean moment) {
        this.holder = holder;
        this.moment = moment;
    }

    @Instrumented
    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The open popup is closed first because the field is overwritten below.
        // holder.popupWindow must be non-null here, since it is dismissed without a check.
        holder.popupWindow.dismiss();
        // Someone else's moment asks for a delete reason; the user's own moment is deleted directly.
        if((Integer) PreferenceHelper.get("id", -1) != moment.getUserId()){
            holder.popupWindow = new CustomPopup.Builder(holder.context)
                    .setContentLayout(R.layout.window_delete_moment)
                    .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setDimAmount(0.5f)
                    .setAnimationStyle(R.style.Animation)
                    .setShowListener(new DeleteReasonPopupListener(this))
                    .build();
            // Shown at the bottom, anchored to holder.llZhuanfa, at full width and wrap-content
            // height, with a half dim behind it; the same call is mirrored to VdsAgent.
            holder.popupWindow.showAtLocation(holder.llZhuanfa, Gravity.BOTTOM, 0, 0);
            VdsAgent.showAtLocation(holder.popupWindow,holder.llZhuanfa, Gravity.BOTTOM, 0, 0);
        }else{
            // The direct delete sends reason code 0, and no BaseView is passed to the callback.
            ClubRepository.getInstance().deleteMoment(moment.getId(), 0, new DeleteMomentDirectCallback(this,null));
        }
    }
}
