/*
 * Click handler for the cancel row of the download popup; it closes the popup held by the owning
 * ImageDownloader.
 */
package com.tordalio.fansclub.util;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CancelClickListener implements View.OnClickListener {
    final DownloadWindowCallback info;

    CancelClickListener(DownloadWindowCallback info) {
        this.info = info;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The field is set only once a long press has built the popup, hence the null check.
        PopupWindow popupWindow = info.owner.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
