/*
 * Closes the delete-reason popup when its cancel row is clicked, reaching the window through the
 * dialog callback's owner chain; it sends no delete request and skips a null popup.
 */
package com.tordalio.fansclub.adapter;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CancelDeleteClickListener implements View.OnClickListener {
    final DeleteMomentDialogCallback parent;

    CancelDeleteClickListener(DeleteMomentDialogCallback parent) {
        this.parent = parent;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (parent.owner.owner.popupWindow != null) {
            parent.owner.owner.popupWindow.dismiss();
        }
    }
}
