/*
 * Called when a popup's content view is inflated. For the window_share layout it attaches the two
 * share buttons and the cancel button, and each one gets this holder so it can reach
 * parent.activity and parent.bean; other layouts get no listeners.
 */
package com.tordalio.fansclub;

import android.view.View;

import com.tordalio.fansclub.module.popup.CustomPopup;

class SharePopupInflater implements CustomPopup.PopupShowListener {
    final WebviewShareListener parent;

    SharePopupInflater(WebviewShareListener parent) {
        this.parent = parent;
    }

    @Override
    public void onContentInflated(View content, int layoutId) {
        if (layoutId == R.layout.window_share) {
            content.findViewById(R.id.ll_share_wx).setOnClickListener(new WxFriendShareClick(this));
            content.findViewById(R.id.ll_share_pyq).setOnClickListener(new WxTimelineShareClick(this));
            content.findViewById(R.id.rl_share_cancel).setOnClickListener(new ShareCancelClick(this));
        }
    }
}
