/*
 * Closes the delete-reason popup when its cancel row is tapped. The popup is reached through the
 * reason callback, then the menu listener, then the adapter.
 */
package com.tordalio.fansclub.module.mine.page;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DismissPopupListener implements View.OnClickListener {
    final DeleteReasonPopupCallback owner;

    DismissPopupListener(DeleteReasonPopupCallback deleteReasonPopupCallback) {
        this.owner = deleteReasonPopupCallback;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The null check makes the tap do nothing when the adapter holds no popup.
        if (owner.owner.owner.popupWindow != null) {
            owner.owner.owner.popupWindow.dismiss();
        }
    }
}
