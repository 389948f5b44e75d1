/*
 * Handles taps on the navigation icon of TalkPushListActivity's toolbar. It reports the click to
 * VdsAgent, then calls onBackPressed.
 */
package com.tordalio.fansclub.module.mine.setpush;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class TalkPushBackListener implements View.OnClickListener {

    final TalkPushListActivity activity;

    @SuppressWarnings("WeakerAccess")
    TalkPushBackListener(TalkPushListActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The same back behaviour as the system back button.
        activity.onBackPressed();
    }
}
