/*
 * Opens SetCommonActivity from the settings screen for a user with a stored token, and
 * SlidingActivity when no token is stored. The activity both builds and starts the Intent.
 */
package com.tordalio.fansclub.module.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tordalio.fansclub.module.mine.common.SetCommonActivity;
import com.tordalio.fansclub.module.sliding.SlidingActivity;
import com.draleno.corelib.util.PreferenceHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class SettingCommonClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingCommonClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent intent = new Intent();
        // A token key that was never written falls back to "" and takes the SlidingActivity
        // branch, just like one cleared at logout.
        if (!TextUtils.isEmpty(PreferenceHelper.get("token", "").toString())) {
            intent.setClass(activity, SetCommonActivity.class);
        }else{
            intent.setClass(activity, SlidingActivity.class);
        }
        activity.startActivity(intent);
    }


}
