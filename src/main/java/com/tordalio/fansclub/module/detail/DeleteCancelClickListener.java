/*
 * Closes the delete-reason popup without sending any request. It reaches the activity's popup
 * through the initializer and the delete listener that created it.
 */
package com.tordalio.fansclub.module.detail;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DeleteCancelClickListener implements View.OnClickListener {

    DeleteCancelClickListener(DeletePopupInitializer deletePopupInitializer) {
        this.popupInflater = deletePopupInitializer;
    }

    final DeletePopupInitializer popupInflater;

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The null check makes a tap with no popup held do nothing.
        if(popupInflater.moreClickListener.activity.mPopupWindow!=null){
            popupInflater.moreClickListener.activity.mPopupWindow.dismiss();
        }

    }
}
