/*
 * Click handler for the club screen's back control: it first passes the click to the GrowingIO
 * agent, then calls the activity's onBackPressed.
 */
package com.tordalio.fansclub.module.club;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Navigates back from the club screen.
 */
class BackClickListener implements View.OnClickListener {

    /**
     * Kept so the handler acts on the activity that created it.
     */
    final ClubActivity activity;

    BackClickListener(ClubActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.onBackPressed();
    }
}
