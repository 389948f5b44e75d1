/*
 * Routes a tap on the back control to the activity's own onBackPressed, so the tap acts like the
 * system back key.
 */
package com.tordalio.fansclub.module.detail;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class BackClickListener implements View.OnClickListener {
    final DetailsActivity activity;

    BackClickListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics agent before acting on it.
        VdsAgent.onClick(this, v);
        activity.onBackPressed();
    }
}
