/*
 * Wires the buttons of the selected feed's share popup once its content is inflated. Each handler
 * receives this listener, so it can reach the moment, role, context and popup through item.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.View;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.popup.CustomPopup;

class SelectedSharePopupListener implements CustomPopup.PopupShowListener {

    final ShareMomentClickListener item;

    SelectedSharePopupListener(ShareMomentClickListener item) {
        this.item = item;
    }

    @Override
    public void onContentInflated(View view, int layoutId) {
        // Layouts other than window_share get no handlers.
        if (layoutId == R.layout.window_share) {
            view.findViewById(R.id.ll_share_wx).setOnClickListener(new SelectedSessionShareClickListener(this));
            view.findViewById(R.id.ll_share_pyq).setOnClickListener(new SelectedTimelineShareClickListener(this));
            view.findViewById(R.id.rl_share_cancel).setOnClickListener(new SelectedShareCancelListener(this));
        }
    }

}
