/*
 * Handles the "all" row in the community popup. When the popup window exists, it posts the string
 * "all" on EventBus, sets topicType to 0 on the activity and dismisses the popup.
 */
package com.tordalio.fansclub.module.club.page;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;

/**
 * Selects the "all" topic filter in the popup.
 */
class TopicAllClickListener implements View.OnClickListener {

    final PopupViewListener holder;

    TopicAllClickListener(PopupViewListener holder) {
        this.holder = holder;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (holder.activity.mPopupWindow != null) {
            EventBus.getDefault().post("all");
            // PopupViewListener passes this value to showPopWindowChoose the next time the popup
            // is inflated.
            holder.activity.topicType = 0;
            holder.activity.mPopupWindow.dismiss();
        }
    }
}
