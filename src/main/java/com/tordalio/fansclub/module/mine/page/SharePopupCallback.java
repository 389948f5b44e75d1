/*
 * Wires the share popup's rows once its content is inflated. The first share row gets the
 * mini-program share path, the second gets the web page share path, and the cancel row closes the
 * popup.
 */
package com.tordalio.fansclub.module.mine.page;

import android.view.View;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.popup.CustomPopup;

class SharePopupCallback implements CustomPopup.PopupShowListener {
    final ShareClickListener owner;

    SharePopupCallback(ShareClickListener shareClickListener) {
        this.owner = shareClickListener;
    }

    @Override
    public void onContentInflated(View contentView, int contentLayoutId) {
        // Content from other layout ids is left unwired.
        if (contentLayoutId == R.layout.window_share) {
            contentView.findViewById(R.id.ll_share_wx).setOnClickListener(new WxSessionShareClickListener(this));
            contentView.findViewById(R.id.ll_share_pyq).setOnClickListener(new WxTimelineShareClickListener(this));
            contentView.findViewById(R.id.rl_share_cancel).setOnClickListener(new ShareCancelListener(this));
        }
    }
}
