/*
 * Opens the gallery through GalleryLauncher, with the details activity as host, when the
 * pick-image control is tapped.
 */
package com.tordalio.fansclub.module.detail;

import android.view.View;

import com.tordalio.fansclub.module.publish.GalleryLauncher;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class PickImageClickListener implements View.OnClickListener {
    final DetailsActivity activity;

    PickImageClickListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The argument 1 is passed to GalleryLauncher as it stands.
        GalleryLauncher.openGallery(activity, 1);
    }
}
