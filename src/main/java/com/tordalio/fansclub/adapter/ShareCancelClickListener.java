/*
 * Closes the share popup when cancel is tapped, reaching the adapter through SharePopupCallback
 * and MomentShareClickListener. The null check makes a tap do nothing when no popup is stored.
 */
package com.tordalio.fansclub.adapter;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ShareCancelClickListener implements View.OnClickListener {
    final SharePopupCallback owner;

    ShareCancelClickListener(SharePopupCallback sharePopupCallback) {
        this.owner = sharePopupCallback;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (this.owner.owner.owner.popupWindow != null) {
            this.owner.owner.owner.popupWindow.dismiss();
        }
    }
}
