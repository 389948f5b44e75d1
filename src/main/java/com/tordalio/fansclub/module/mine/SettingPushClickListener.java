/*
 * Opens SetPushActivity from the settings screen when a non-empty token is stored and
 * SlidingActivity otherwise. The Intent carries no extras; only its target class depends on the
 * check.
 */
package com.tordalio.fansclub.module.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tordalio.fansclub.module.mine.setpush.SetPushActivity;
import com.tordalio.fansclub.module.sliding.SlidingActivity;
import com.draleno.corelib.util.PreferenceHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class SettingPushClickListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingPushClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent intent = new Intent();
        // toString turns the stored value into text before the empty test. An empty stored token
        // counts the same as no token at all.
        if (!TextUtils.isEmpty(PreferenceHelper.get("token", "").toString())) {
            intent.setClass(activity, SetPushActivity.class);
        }else{
            intent.setClass(activity, SlidingActivity.class);
        }
        activity.startActivity(intent);
    }


}
