/*
 * Opens MessageActivity from the given ClubsFragment. The intent uses the fragment's activity as
 * its context, so the fragment must be attached when the click happens.
 */
package com.tordalio.fansclub.module.club;

import android.content.Intent;
import android.view.View;

import com.tordalio.fansclub.module.message.MessageActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 消息按钮点击事件监听的绑定类，
 */
class MessageClickListener implements View.OnClickListener{
   final ClubsFragment fragment;

    MessageClickListener(ClubsFragment fragment) {
          this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is passed to VdsAgent before navigating.
        VdsAgent.onClick(this, v);
        fragment.startActivity(new Intent(fragment.getActivity(), MessageActivity.class));
    }
}
