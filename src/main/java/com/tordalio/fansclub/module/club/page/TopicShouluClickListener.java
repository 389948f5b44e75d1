/*
 * Handles the "shoulu" row in the community popup. When the popup window exists, it posts the
 * string "shoulu" on EventBus, sets topicType to 2 and dismisses the popup.
 */
package com.tordalio.fansclub.module.club.page;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;

/**
 * Selects the "shoulu" topic filter in the popup.
 */
class TopicShouluClickListener implements View.OnClickListener {

    final PopupViewListener holder;

    TopicShouluClickListener(PopupViewListener holder) {
        this.holder = holder;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (holder.activity.mPopupWindow != null) {
            EventBus.getDefault().post("shoulu");
            // PopupViewListener reads this value back to mark the chosen row the next time the
            // popup opens.
            holder.activity.topicType = 2;
            holder.activity.mPopupWindow.dismiss();
        }
    }
}
