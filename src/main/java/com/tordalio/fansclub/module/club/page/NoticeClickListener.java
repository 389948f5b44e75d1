/*
 * Click handler for the notice icons. It asks the activity for the announcement only when
 * hasClubNotice is 1, the value ClubInfoCallback copies from the club info. For any other value a
 * click does nothing.
 */
package com.tordalio.fansclub.module.club.page;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Loads the club announcement if the club has one.
 */
class NoticeClickListener implements View.OnClickListener {

    final ClubPageActivity activity;

    NoticeClickListener(ClubPageActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (activity.hasClubNotice == 1) {
            activity.getClubNotice();
        }
    }
}
