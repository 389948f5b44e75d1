/*
 * Handles the toolbar navigation icon: it reports the click to VdsAgent, then leaves the edit
 * screen the same way the system back key would.
 */
package com.tordalio.fansclub.module.mine.edit;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class BackClickListener implements View.OnClickListener {

    final EditInfoActivity activity;

    BackClickListener(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.onBackPressed();
    }
}
