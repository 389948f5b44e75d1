package com.tordalio.fansclub.module.club.recommend;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Leaves the club search; finish saves the query to the history.
 */
class BackClickListener2 implements View.OnClickListener {
    final SearchClubActivity activity;

    BackClickListener2(SearchClubActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The tap is reported to the analytics agent before finish, while the activity is still
        // running.
        VdsAgent.onClick(this, v);
        activity.finish();
    }
}
