/*
 * Deletes the current moment with reason code 2 when the second reason row is tapped, then closes
 * the popup.
 */
package com.tordalio.fansclub.module.detail;

import android.view.View;

import com.tordalio.fansclub.api.ClubRepository;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DeleteReason2ClickListener implements View.OnClickListener {
    DeleteReason2ClickListener(DeletePopupInitializer deletePopupInitializer) {
        this.popupInflater = deletePopupInitializer;
    }

    final DeletePopupInitializer popupInflater;

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // With no popup held, neither the deletion request nor the dismiss happens. The request is
        // sent before the popup closes.
        if(popupInflater.moreClickListener.activity.mPopupWindow!=null){
            ClubRepository.getInstance().deleteMoment(popupInflater.moreClickListener.bean.getId(), 2, new DeleteReason2Callback(this, null));
            popupInflater.moreClickListener.activity.mPopupWindow.dismiss();
        }
    }
}
