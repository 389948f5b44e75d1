/*
 * Click listener for the club-picking activity that reports the tap to the instrumentation agent,
 * then runs the activity's normal back handling.
 */
package com.tordalio.fansclub.module.publish;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class BackClickListener2 implements View.OnClickListener {
    final PublishClubActivity activity;

    BackClickListener2(PublishClubActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        this.activity.onBackPressed();
    }
}
