/*
 * Handles the report option in the moment popup: it closes the adapter's popup and shows a success
 * toast. No request is made here.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ReportClickListener implements View.OnClickListener {
    final MomentAdapter adapterHolder;

    ReportClickListener(MomentAdapter adapterHolder) {
        this.adapterHolder = adapterHolder;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // adapterHolder.popupWindow must be set when this runs, or dismiss throws a
        // NullPointerException.
        adapterHolder.popupWindow.dismiss();
        Toast toast = Toast.makeText(adapterHolder.context, "举报成功", Toast.LENGTH_LONG);
        toast.show();
        VdsAgent.showToast(toast);
    }
}
