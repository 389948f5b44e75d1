/*
 * Dismisses the share popup when its cancel row is tapped. It reaches the adapter's current popup
 * through the share callback and the share listener.
 */
package com.tordalio.fansclub.module.mine.page;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ShareCancelListener implements View.OnClickListener {
    final SharePopupCallback owner;

    ShareCancelListener(SharePopupCallback sharePopupCallback) {
        this.owner = sharePopupCallback;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Nothing happens when the adapter holds no popup.
        if (owner.owner.owner.popupWindow != null) {
            owner.owner.owner.popupWindow.dismiss();
        }
    }
}
