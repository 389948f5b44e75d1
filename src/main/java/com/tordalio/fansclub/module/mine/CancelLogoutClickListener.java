/*
 * Closes the logout popup without logging out. It reaches the popup through the SettingActivity
 * held by the LogoutPopupListener that installed it.
 */
package com.tordalio.fansclub.module.mine;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CancelLogoutClickListener implements View.OnClickListener {

    final LogoutPopupListener popupListener;

    CancelLogoutClickListener(LogoutPopupListener popupListener) {
        this.popupListener = popupListener;
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        //获取Activity中PopupWindow的实例变量
        PopupWindow mPopupWindow1 = popupListener.activity.mPopupWindow;
        // The field is read at click time, so this acts on whichever popup SettingActivity built
        // most recently.
        if (mPopupWindow1 != null) {
            mPopupWindow1.dismiss();
        }
    }
}
