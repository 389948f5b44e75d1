/*
 * Click handler that sends the group edit screen back, just as the system back key would.
 */
package com.tordalio.fansclub.module.im.ui;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 返回按钮点击
 */
class BackClickListener implements View.OnClickListener {
    final EditGroupTalksActivity activity;

    BackClickListener(EditGroupTalksActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The click is handed to VdsAgent before the activity may finish.
        VdsAgent.onClick(this, view);
        activity.onBackPressed();
    }
}
