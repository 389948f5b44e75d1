/*
 * Back button handler for the publish screen; it reports the click to VdsAgent, then runs the
 * activity's normal back handling through onBackPressed.
 */
package com.tordalio.fansclub.module.publish;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class BackClickListener implements View.OnClickListener {
    final PublishLastActivity activity;

    BackClickListener(PublishLastActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.onBackPressed();
    }
}
