/*
 * Click handler for the back control. It reports the click to VdsAgent and then uses the
 * activity's normal back handling, so any onBackPressed override applies.
 */
package com.tordalio.fansclub.module.club.page;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Navigates back from the club page.
 */
class BackClickListener implements View.OnClickListener {

    final ClubPageActivity activity;

    BackClickListener(ClubPageActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.onBackPressed();
    }
}
