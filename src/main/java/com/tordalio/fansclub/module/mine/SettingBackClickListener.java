/*
 * Back-arrow click handler for the settings screen that reports the click to the GrowingIO agent
 * and then runs the activity's back handling.
 */
package com.tordalio.fansclub.module.mine;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Closes SettingActivity through its normal back handling.
 */
class SettingBackClickListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingBackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The tracking call comes first, before the activity may finish.
        VdsAgent.onClick(this, v);
        activity.onBackPressed();
    }
}
