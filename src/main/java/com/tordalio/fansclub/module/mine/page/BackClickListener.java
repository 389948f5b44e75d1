/*
 * Sends a tap on the page's back control to the hosting PersonPageActivity's onBackPressed, after
 * reporting the click to the GrowingIO agent.
 */
package com.tordalio.fansclub.module.mine.page;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class BackClickListener implements View.OnClickListener {
    final PersonPageActivity activity;

    BackClickListener(PersonPageActivity personPageActivity) {
        activity = personPageActivity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.onBackPressed();
    }
}
