/*
 * Closes the delete-reason popup without deleting anything. It reaches the popup through the
 * DeleteReasonPopupListener chain to the adapter's shared popupWindow field.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CancelDeleteReasonListener implements View.OnClickListener {
    final DeleteReasonPopupListener holder;

    CancelDeleteReasonListener(DeleteReasonPopupListener holder) {
        this.holder = holder;
    }

    @Instrumented
    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // If popupWindow is null, the click does nothing.
        if (holder.listener.holder.popupWindow != null) {
            holder.listener.holder.popupWindow.dismiss();
        }
    }
}
