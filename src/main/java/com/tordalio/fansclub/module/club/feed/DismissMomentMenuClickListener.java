/*
 * Closes the popup held by menu.holder, reached through the DeleteReasonListener holder, without
 * sending any request. If popupWindow is null, the click does nothing.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DismissMomentMenuClickListener implements View.OnClickListener {
    final DeleteReasonListener holder;

    DismissMomentMenuClickListener(DeleteReasonListener holder) {
        this.holder = holder;
    }

    @Instrumented
    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (holder.menu.holder.popupWindow != null) {
            holder.menu.holder.popupWindow.dismiss();
        }
    }
}
