/*
 * Handles the action in a moment's more-menu popup. It closes that popup first, then compares the
 * moment's author with the user id stored in preferences. That comparison decides between building
 * a second bottom popup with DeleteMomentDialogCallback and sending deleteMoment at once, whose
 * success DeleteMomentCallback handles.
 */
package com.tordalio.fansclub.adapter;

import android.view.View;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.popup.CustomPopup;
import com.draleno.corelib.util.PreferenceHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MomentMoreClickListener implements View.OnClickListener {
    final MomentListAdapter owner;
    final MomentListBean moment;

    MomentMoreClickListener(MomentListAdapter momentListAdapter, MomentListBean momentListBean) {
        this.owner = momentListAdapter;
        this.moment = momentListBean;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // popupWindow is dismissed without a null check, so the adapter must already hold the
        // more-menu popup when this runs.
        this.owner.popupWindow.dismiss();
        // Another user's moment opens the delete popup; the current user's own moment is deleted directly
        if (this.moment.getUserId() != ((Integer) PreferenceHelper.get("id", Integer.valueOf(-1))).intValue()) {
            // The new popup replaces the adapter's popupWindow, so later dismiss calls act on it;
            // 80 is Gravity.BOTTOM relative to forwardLayout.
            this.owner.popupWindow = new CustomPopup.Builder(this.owner.context).setContentLayout(R.layout.window_delete_moment).setSize(-1, -2).setDimAmount(0.5f).setAnimationStyle(R.style.Animation).setShowListener(new DeleteMomentDialogCallback(this)).build();
            this.owner.popupWindow.showAtLocation(this.owner.forwardLayout, 80, 0, 0);
            VdsAgent.showAtLocation(this.owner.popupWindow, this.owner.forwardLayout, 80, 0, 0);
            return;
        }
        ClubRepository.getInstance().deleteMoment(this.moment.getId(), 0, new DeleteMomentCallback(this, null));
    }
}
