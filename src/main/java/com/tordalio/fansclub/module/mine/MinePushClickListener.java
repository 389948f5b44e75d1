/*
 * Opens SetPushActivity from the mine fragment when a token is stored and SlidingActivity when it
 * is not. The single Intent carries no extras.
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

class MinePushClickListener implements View.OnClickListener {

    final MineFragment fragment;

    MinePushClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent intent = new Intent();
        // The token is read again on every click, so a login or logout after the fragment set up
        // this listener takes effect on the next tap.
        if (!TextUtils.isEmpty(PreferenceHelper.get("token", "").toString())) {
            intent.setClass(fragment.getContext(), SetPushActivity.class);
        }else{
            intent.setClass(fragment.getContext(), SlidingActivity.class);
        }
        fragment.startActivity(intent);
    }
}
