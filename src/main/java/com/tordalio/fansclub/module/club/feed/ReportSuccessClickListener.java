/*
 * On click, closes the owning feed adapter's popup window and then shows a long toast with a fixed
 * success message, which is also handed to VdsAgent.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ReportSuccessClickListener implements View.OnClickListener {
    final FeedAdapter owner;

    ReportSuccessClickListener(FeedAdapter owner) {
        this.owner = owner;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The dismiss comes first, so the popup is gone before the toast appears; the adapter's
        // popupWindow must already be set.
        owner.popupWindow.dismiss();
        Toast toast = Toast.makeText(owner.context, "举报成功", Toast.LENGTH_LONG);
        toast.show();
        VdsAgent.showToast(toast);
    }
}
