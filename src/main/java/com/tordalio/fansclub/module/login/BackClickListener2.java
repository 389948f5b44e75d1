/*
 * Click handler that first reports each tap to the GrowingIO agent and then runs the back action
 * of the ForgetPasswordActivity it was built with.
 */
package com.tordalio.fansclub.module.login;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class BackClickListener2 implements View.OnClickListener {
    final ForgetPasswordActivity activity;

    BackClickListener2(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.onBackPressed();
    }

}
