/*
 * Cancel button of the share popup. After reporting the click to VdsAgent, it dismisses the
 * activity's mPopupWindow, reached through the popup holder and its parent, and does nothing if
 * that window is null.
 */
package com.tordalio.fansclub;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ShareCancelClick implements View.OnClickListener {
    final SharePopupInflater popupHolder;

    ShareCancelClick(SharePopupInflater popupHolder) {
        this.popupHolder = popupHolder;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (popupHolder.parent.activity.mPopupWindow != null) {
            popupHolder.parent.activity.mPopupWindow.dismiss();
        }
    }
}
