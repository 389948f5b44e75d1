/*
 * Sends a delete request for menu.moment with reason code 4 and closes the popup held by
 * menu.holder. DeleteMomentMenuReasonFourCallback handles the success.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.View;

import com.tordalio.fansclub.api.ClubRepository;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DeleteMomentMenuReasonFourListener implements View.OnClickListener {
    final DeleteReasonListener holder;

    DeleteMomentMenuReasonFourListener(DeleteReasonListener holder) {
        this.holder = holder;
    }

    @Instrumented
    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // With no popupWindow set, no request is sent and the click has no effect.
        if (holder.menu.holder.popupWindow != null) {
            ClubRepository.getInstance().deleteMoment(holder.menu.moment.getId(), 4, new DeleteMomentMenuReasonFourCallback(this, null));
            holder.menu.holder.popupWindow.dismiss();
        }
    }
}
