/*
 * Wires the two buttons of the chat-manager popup once its content is inflated. Each listener gets
 * this callback so it can reach the activity and the user bean.
 */
package com.tordalio.fansclub.module.mine.page;

import android.view.View;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.popup.CustomPopup;

class ChatManagerViewCallback implements CustomPopup.PopupShowListener {
    final MorePopupClickListener popup;

    ChatManagerViewCallback(MorePopupClickListener clickListener) {
        popup = clickListener;
    }

    @Override
    public void onContentInflated(View contentView, int layoutId) {
        // Other layouts are ignored, so the view IDs below are looked up only in
        // window_chat_manager.
        if (layoutId == R.layout.window_chat_manager) {
            contentView.findViewById(R.id.tv_chat_manager).setOnClickListener(new ChatManagerClickListener(this));
            contentView.findViewById(R.id.rl_logout_cancel).setOnClickListener(new LogoutCancelClickListener(this));
        }
    }
}
