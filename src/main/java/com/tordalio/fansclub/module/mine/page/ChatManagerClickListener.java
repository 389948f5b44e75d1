/*
 * Handles the chat entry in the chat-manager popup. It opens a NIM chat with the viewed user's out
 * ID and name, then closes the popup. The activity and user bean are reached through
 * ChatManagerViewCallback's popup field.
 */
package com.tordalio.fansclub.module.mine.page;

import android.view.View;

import com.tordalio.fansclub.module.im.ui.NIMChatActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ChatManagerClickListener implements View.OnClickListener {
    final ChatManagerViewCallback popupCallback;

    ChatManagerClickListener(ChatManagerViewCallback callback) {
        popupCallback = callback;
    }

    @Override
    @Instrumented
    public void onClick(View clickView) {
        VdsAgent.onClick(this, clickView);
        // If the activity holds no popup, the tap neither starts a chat nor dismisses anything.
        if (popupCallback.popup.activity.mPopupWindow != null) {
            NIMChatActivity.start(popupCallback.popup.activity, popupCallback.popup.activity.userId, popupCallback.popup.bean.getOutId(), popupCallback.popup.bean.getUserName(), true);
            popupCallback.popup.activity.mPopupWindow.dismiss();
        }
    }
}
