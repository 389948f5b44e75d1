/*
 * Handles taps on the navigation icon of SetPushActivity's toolbar. It reports the click to
 * VdsAgent, then calls the activity's onBackPressed.
 */
package com.tordalio.fansclub.module.mine.setpush;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class SetPushBackListener implements View.OnClickListener {

    final SetPushActivity activity;

    @SuppressWarnings("WeakerAccess")
    SetPushBackListener(SetPushActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // This behaves the same as the system back button.
        activity.onBackPressed();
    }
}
