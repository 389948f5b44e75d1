/*
 * Handles the cancel button of the topic feed's share popup. It closes the adapter holder's popup
 * and does nothing when that popup is null.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class TopicShareCancelListener implements View.OnClickListener {

    final TopicSharePopupListener holder;

    TopicShareCancelListener(TopicSharePopupListener holder) {
        this.holder = holder;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (holder.item.adapterHolder.popupWindow != null) {
            holder.item.adapterHolder.popupWindow.dismiss();
        }
    }


}
