/*
 * Closes the chat-manager popup when its cancel row is tapped. It reaches the activity's
 * mPopupWindow through the ChatManagerViewCallback it was built with, and does nothing if the
 * activity holds no popup.
 */
package com.tordalio.fansclub.module.mine.page;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class LogoutCancelClickListener implements View.OnClickListener {
    final ChatManagerViewCallback popupCallback;

    LogoutCancelClickListener(ChatManagerViewCallback callback) {
        popupCallback = callback;
    }

    @Override
    @Instrumented
    public void onClick(View clickView) {
        VdsAgent.onClick(this, clickView);
        if (popupCallback.popup.activity.mPopupWindow != null) {
            popupCallback.popup.activity.mPopupWindow.dismiss();
        }
    }
}
