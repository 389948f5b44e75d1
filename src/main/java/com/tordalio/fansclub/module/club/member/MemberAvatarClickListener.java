/*
 * Opens the personal page of the member whose avatar was tapped, using the context of the adapter
 * that bound the row.
 */
package com.tordalio.fansclub.module.club.member;

import android.view.View;

import com.tordalio.fansclub.entity.MembersBean;
import com.tordalio.fansclub.module.mine.page.PersonPageActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MemberAvatarClickListener implements View.OnClickListener {
    final TaggedMemberAdapter adapter;
    final MembersBean bean;

    MemberAvatarClickListener(TaggedMemberAdapter adapter, MembersBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click goes to the GrowingIO agent first, then PersonPageActivity starts with the
        // captured member's user id.
        VdsAgent.onClick(this, v);
        PersonPageActivity.start(adapter.context, bean.getUserId());
    }
}
