/*
 * Sends a click on the club-choosing screen's toolbar navigation icon to the activity's
 * onBackPressed, after first reporting the click to VdsAgent.onClick.
 */
package com.tordalio.fansclub.module.login;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class BackClickListener implements View.OnClickListener {
    final ChooseClubActivity activity;

    BackClickListener(ChooseClubActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.onBackPressed();
    }
}
