/*
 * Opens SettingActivity when the settings control is tapped, using an explicit Intent built on the
 * hosting activity. The click is reported to the GrowingIO agent first.
 */
package com.tordalio.fansclub.module.mine.page;

import android.content.Intent;
import android.view.View;

import com.tordalio.fansclub.module.mine.SettingActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class SettingClickListener implements View.OnClickListener {
    final PersonPageActivity activity;

    SettingClickListener(PersonPageActivity personPageActivity) {
        activity = personPageActivity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }
}
