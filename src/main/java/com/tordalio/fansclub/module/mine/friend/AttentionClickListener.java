/*
 * Handles a tap on the friend list's header row: hides the header's attention count badge, then
 * opens AttentionActivity from the fragment's host activity.
 */
package com.tordalio.fansclub.module.mine.friend;

import android.content.Intent;
import android.view.View;

import com.tordalio.fansclub.module.mine.attention.AttentionActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class AttentionClickListener implements View.OnClickListener {
    final FriendFragment fragment;

    AttentionClickListener(FriendFragment friendFragment) {
        this.fragment = friendFragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // INVISIBLE keeps the badge's space in the header. FriendCallback shows the badge again
        // when a later load reports a positive count.
        fragment.tvUnreadCount.setVisibility(View.INVISIBLE);
        fragment.startActivity(new Intent(fragment.getActivity(), AttentionActivity.class));
    }
}
