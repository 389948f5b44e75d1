/*
 * Switches the club member pager to the tab at the stored position when its title is tapped, after
 * passing the click to the GrowingIO agent.
 */
package com.tordalio.fansclub.module.club.member;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MemberTabClickListener implements View.OnClickListener {
    final MemberClubTabAdapter adapter;
    final int position;

    MemberTabClickListener(MemberClubTabAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        adapter.activity.vpClubMember.setCurrentItem(position);
    }
}
