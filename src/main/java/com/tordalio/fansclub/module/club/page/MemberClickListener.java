/*
 * Click handler that opens MemberClubActivity for the current club and passes the club id as an
 * extra named clubId.
 */
package com.tordalio.fansclub.module.club.page;

import android.content.Intent;
import android.view.View;

import com.tordalio.fansclub.module.club.member.MemberClubActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Opens the member list of the club.
 */
class MemberClickListener implements View.OnClickListener {
    final ClubPageActivity activity;

    MemberClickListener(ClubPageActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent intent = new Intent();
        // Concatenating with an empty string stores the id as a String, for example 42 becomes
        // "42". The receiving screen must read it as a string extra.
        intent.putExtra("clubId", "" + activity.clubId);
        intent.setClass(activity, MemberClubActivity.class);
        activity.startActivity(intent);
    }
}
