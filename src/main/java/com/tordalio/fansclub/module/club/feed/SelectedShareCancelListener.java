/*
 * Handles the cancel button of the selected feed's share popup. It closes the popup held by the
 * owning ShareMomentClickListener and does nothing when that popup is null.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class SelectedShareCancelListener implements View.OnClickListener {

    final SelectedSharePopupListener holder;

    SelectedShareCancelListener(SelectedSharePopupListener holder) {
        this.holder = holder;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (holder.item.holder.popupWindow != null) {
            holder.item.holder.popupWindow.dismiss();
        }
    }


}
