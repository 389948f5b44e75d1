/*
 * Treats a tap on the member screen's back control as a back press on MemberClubActivity, after
 * passing the click to the GrowingIO agent.
 */
package com.tordalio.fansclub.module.club.member;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MemberClubBackClickListener implements View.OnClickListener {
    final MemberClubActivity activity;

    MemberClubBackClickListener(MemberClubActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.onBackPressed();
    }
}
