/*
 * Sends a delete request with reason code 4 for the moment of the DeleteMomentClickListener and
 * closes the adapter's popup. DeleteMomentReasonFourCallback handles the success.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.View;

import com.tordalio.fansclub.api.ClubRepository;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DeleteMomentReasonFourListener implements View.OnClickListener {
    final DeleteReasonPopupListener holder;

    DeleteMomentReasonFourListener(DeleteReasonPopupListener holder) {
        this.holder = holder;
    }

    @Instrumented
    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // With no popupWindow set, no request is sent and the click has no effect.
        if (holder.listener.holder.popupWindow != null) {
            ClubRepository.getInstance().deleteMoment(holder.listener.moment.getId(), 4, new DeleteMomentReasonFourCallback(this, null));
            holder.listener.holder.popupWindow.dismiss();
        }
    }
}
