/*
 * Show listener for the moment share popup. Once the content is inflated it wires the two share
 * entries and the cancel row to their handlers, each holding this callback so it can reach the
 * moment, its position and the adapter.
 */
package com.tordalio.fansclub.adapter;

import android.view.View;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.popup.CustomPopup;

class SharePopupCallback implements CustomPopup.PopupShowListener {
    final MomentShareClickListener owner;

    SharePopupCallback(MomentShareClickListener momentShareClickListener) {
        this.owner = momentShareClickListener;
    }

    @Override
    public void onContentInflated(View contentView, int layoutResId) {
        // Any other layout id is ignored, so only window_share gets handlers.
        if (layoutResId == R.layout.window_share) {
            contentView.findViewById(R.id.ll_share_wx).setOnClickListener(new ShareWxClickListener(this));
            contentView.findViewById(R.id.ll_share_pyq).setOnClickListener(new ShareTimelineClickListener(this));
            contentView.findViewById(R.id.rl_share_cancel).setOnClickListener(new ShareCancelClickListener(this));
        }
    }
}
