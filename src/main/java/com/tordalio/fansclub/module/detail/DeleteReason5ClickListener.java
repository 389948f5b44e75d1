/*
 * Deletes the current moment with reason code 5 when the fifth reason row is tapped, then closes
 * the popup.
 */
package com.tordalio.fansclub.module.detail;

import android.view.View;

import com.tordalio.fansclub.api.ClubRepository;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DeleteReason5ClickListener implements View.OnClickListener {

    DeleteReason5ClickListener(DeletePopupInitializer deletePopupInitializer) {
        this.popupInflater = deletePopupInitializer;
    }

    final DeletePopupInitializer popupInflater;

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The deletion and the dismiss both depend on a held popup. A tap with no popup held sends
        // no request.
        if(popupInflater.moreClickListener.activity.mPopupWindow!=null){
            ClubRepository.getInstance().deleteMoment(popupInflater.moreClickListener.bean.getId(), 5, new DeleteReason5Callback(this, null));
            popupInflater.moreClickListener.activity.mPopupWindow.dismiss();
        }
    }
}
