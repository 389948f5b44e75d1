/*
 * Deletes the current moment with reason code 1 when the first reason row of the popup is tapped,
 * then closes the popup.
 */
package com.tordalio.fansclub.module.detail;

import android.view.View;

import com.tordalio.fansclub.api.ClubRepository;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DeleteReason1ClickListener implements View.OnClickListener {
    DeleteReason1ClickListener(DeletePopupInitializer deletePopupInitializer) {
        this.popupInflater = deletePopupInitializer;
    }

    final DeletePopupInitializer popupInflater;

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Both the request and the dismiss are skipped when no popup is held, so a stray tap sends
        // nothing.
        if(popupInflater.moreClickListener.activity.mPopupWindow!=null){
            ClubRepository.getInstance().deleteMoment(popupInflater.moreClickListener.bean.getId(), 1, new DeleteReason1Callback(this, null));
            popupInflater.moreClickListener.activity.mPopupWindow.dismiss();
        }
    }
}
