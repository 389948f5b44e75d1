/*
 * Handles the delete entry of a moment's popup menu. It closes the menu, then compares the
 * moment's author with the stored user id. For another user's moment it shows a bottom popup that
 * asks for a delete reason; for the user's own moment it sends the delete request at once. The new
 * popup replaces the menu in the adapter's shared popupWindow field, so later listeners dismiss
 * whichever popup is current.
 */
package com.tordalio.fansclub.module.mine.page;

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

class MomentMenuClickListener implements View.OnClickListener {
    final MomentListBean moment;
    final MomentAdapter owner;
    /**
     * Holds the same adapter as owner; both fields point to one object.
     */
    final MomentAdapter holder;

    MomentMenuClickListener(MomentAdapter momentAdapter, MomentListBean momentListBean) {
        this.owner = momentAdapter;
        this.holder = momentAdapter;
        this.moment = momentListBean;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The menu is dismissed before the field is reassigned below. Afterwards the reference to
        // the menu is lost.
        owner.popupWindow.dismiss();
        // Someone else's moment: ask for a reason first; own moment: delete right away
        if (moment.getUserId() != (int) PreferenceHelper.get("id", -1)) {
            owner.popupWindow = new CustomPopup.Builder(owner.context)
                    .setContentLayout(R.layout.window_delete_moment)
                    .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setDimAmount(0.5f)
                    .setAnimationStyle(R.style.Animation)
                    .setShowListener(new DeleteReasonPopupCallback(this))
                    .build();
            // Anchored at the bottom of the adapter's forwardLayout with no offset. The second
            // call passes the same arguments to the instrumentation agent.
            owner.popupWindow.showAtLocation(owner.forwardLayout, Gravity.BOTTOM, 0, 0);
            VdsAgent.showAtLocation(owner.popupWindow, owner.forwardLayout, Gravity.BOTTOM, 0, 0);
        } else {
            // Own moments pass 0 as the second argument. DeleteSuccessCallback then removes the
            // moment from the adapter.
            ClubRepository.getInstance().deleteMoment(moment.getId(), 0, new DeleteSuccessCallback(this, null));
        }
    }
}
