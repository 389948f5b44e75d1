/*
 * Opens MessageActivity from the mine fragment on every click. Unlike the other listeners this
 * fragment uses, it does not check for a stored token first.
 */
package com.tordalio.fansclub.module.mine;

import android.content.Intent;
import android.view.View;

import com.tordalio.fansclub.module.message.MessageActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MessageClickListener implements View.OnClickListener {
    final MineFragment fragment;

    MessageClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        fragment.startActivity(new Intent(fragment.getContext(), MessageActivity.class));
    }
}
