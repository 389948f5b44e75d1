/*
 * Wires the buttons of the topic feed's share popup once its content is inflated. Each handler
 * receives this listener, so it can reach the bean and adapter holder through item.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.View;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.popup.CustomPopup;

class TopicSharePopupListener implements CustomPopup.PopupShowListener {

    final ShareClickListener item;

    TopicSharePopupListener(ShareClickListener item) {
        this.item = item;
    }

    @Override
    public void onContentInflated(View view, int layoutId) {
        // Layouts other than window_share are left without handlers.
        if (layoutId == R.layout.window_share) {
            view.findViewById(R.id.ll_share_wx).setOnClickListener(new TopicSessionShareClickListener(this));
            view.findViewById(R.id.ll_share_pyq).setOnClickListener(new TopicTimelineShareClickListener(this));
            view.findViewById(R.id.rl_share_cancel).setOnClickListener(new TopicShareCancelListener(this));
        }
    }

}
