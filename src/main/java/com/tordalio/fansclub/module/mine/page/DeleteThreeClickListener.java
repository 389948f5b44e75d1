/*
 * Sends a delete request with code 3 for the moment held by DeleteReasonPopupCallback's owner,
 * then closes owner.holder's popup. DeleteThreeCallback changes the list only when the request
 * succeeds.
 */
package com.tordalio.fansclub.module.mine.page;

import android.view.View;

import com.tordalio.fansclub.api.ClubRepository;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DeleteThreeClickListener implements View.OnClickListener {
    final DeleteReasonPopupCallback holder;

    DeleteThreeClickListener(DeleteReasonPopupCallback callback) {
        holder=callback;
    }

    @Override
    @Instrumented
    public void onClick(View clickView) {
        VdsAgent.onClick(this, clickView);
        // With no popup present, no request is sent at all.
        if (holder.owner.holder.popupWindow != null) {
            ClubRepository.getInstance().deleteMoment(holder.owner.moment.getId(), 3, new DeleteThreeCallback(this, null));
            // The popup closes as soon as deleteMoment returns, before any success callback.
            holder.owner.holder.popupWindow.dismiss();
        }
    }
}
