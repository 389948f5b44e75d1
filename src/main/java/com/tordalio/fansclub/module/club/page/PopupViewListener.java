/*
 * Sets up the community popup once its layout is inflated. It marks the current topicType in the
 * popup and attaches one click listener to each of the three filter rows, and each listener
 * reaches the activity through this object.
 */
package com.tordalio.fansclub.module.club.page;

import android.view.View;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.popup.CustomPopup;

/**
 * Wires the topic filter entries once the community popup content is inflated.
 */
class PopupViewListener implements CustomPopup.PopupShowListener {

    final ClubPageActivity activity;

    PopupViewListener(ClubPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContentInflated(View contentView, int popupId) {

        // Any other popup layout passed to this listener is ignored.
        if (popupId == R.layout.window_community) {

            activity.showPopWindowChoose(contentView, activity.topicType);
            contentView.findViewById(R.id.ll_hot).setOnClickListener(new TopicAllClickListener(this));
            contentView.findViewById(R.id.ll_time).setOnClickListener(new TopicDongtaiClickListener(this));
            contentView.findViewById(R.id.ll_reply).setOnClickListener(new TopicShouluClickListener(this));
        }
    }
}
