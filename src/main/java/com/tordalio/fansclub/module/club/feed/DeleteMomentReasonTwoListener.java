/*
 * Sends a delete request with reason code 2 for the moment of the DeleteMomentClickListener and
 * closes the adapter's popup. DeleteMomentReasonTwoCallback handles the success.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.View;

import com.tordalio.fansclub.api.ClubRepository;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DeleteMomentReasonTwoListener implements View.OnClickListener {
    final DeleteReasonPopupListener holder;

    DeleteMomentReasonTwoListener(DeleteReasonPopupListener holder) {
        this.holder = holder;
    }

    @Instrumented
    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // With no popupWindow set, no request is sent and the click has no effect.
        if (holder.listener.holder.popupWindow != null) {
            ClubRepository.getInstance().deleteMoment(holder.listener.moment.getId(), 2, new DeleteMomentReasonTwoCallback(this, null));
            holder.listener.holder.popupWindow.dismiss();
        }
    }
}
