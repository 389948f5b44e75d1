/*
 * Click handler that reports each click to VdsAgent first, then calls PerfectInfoActivity's
 * onBackPressed, so the clicked view acts as a back button.
 */
package com.tordalio.fansclub.module.login;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class PerfectInfoBackListener implements View.OnClickListener {

    final PerfectInfoActivity activity;

    PerfectInfoBackListener(PerfectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.onBackPressed();
    }
}
