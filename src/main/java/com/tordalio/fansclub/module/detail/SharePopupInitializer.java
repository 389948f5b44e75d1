/*
 * Binds the three share sheet controls after CustomPopup inflates window_share: two share targets
 * and cancel. Each listener keeps this object so it can reach the moment and activity through
 * parent.
 */
package com.tordalio.fansclub.module.detail;

import android.view.View;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.popup.CustomPopup;

class SharePopupInitializer implements CustomPopup.PopupShowListener {

    final ShareClickListener parent;

    SharePopupInitializer(ShareClickListener p) {
        parent = p;
    }

    @Override
    public void onContentInflated(View view, int layoutResId) {
        // Other layout ids are ignored.
        if (layoutResId == R.layout.window_share) {
            //分享到微信聊天框
            view.findViewById(R.id.ll_share_wx).setOnClickListener(new WxShareClickListener(this));
            //分享到微信朋友圈
            view.findViewById(R.id.ll_share_pyq).setOnClickListener(new TimelineShareClickListener(this));
            //取消分享
            view.findViewById(R.id.rl_share_cancel).setOnClickListener(new ShareCancelClickListener(this));
        }
    }
}
