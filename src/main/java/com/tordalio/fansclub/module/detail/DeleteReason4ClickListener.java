/*
 * Sends a deletion with reason code 4 for the current moment when the fourth reason row is tapped,
 * then dismisses the popup.
 */
package com.tordalio.fansclub.module.detail;

import android.view.View;

import com.tordalio.fansclub.api.ClubRepository;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DeleteReason4ClickListener implements View.OnClickListener {

    DeleteReason4ClickListener(DeletePopupInitializer deletePopupInitializer) {
        this.popupInflater = deletePopupInitializer;
    }

    final DeletePopupInitializer popupInflater;

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Nothing is sent or dismissed unless the activity still holds a popup. The request is
        // issued before the dismiss.
        if(popupInflater.moreClickListener.activity.mPopupWindow!=null){
            ClubRepository.getInstance().deleteMoment(popupInflater.moreClickListener.bean.getId(), 4, new DeleteReason4Callback(this, null));
            popupInflater.moreClickListener.activity.mPopupWindow.dismiss();
        }

    }
}
