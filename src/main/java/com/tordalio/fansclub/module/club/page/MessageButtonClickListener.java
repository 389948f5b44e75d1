/*
 * Click handler that reports the click to VdsAgent and then starts MessageActivity with an
 * explicit intent and no extras. Its body is the same as MessageClickListener's, so both controls
 * open the same screen.
 */
package com.tordalio.fansclub.module.club.page;

import android.content.Intent;
import android.view.View;

import com.tordalio.fansclub.module.message.MessageActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Opens the message screen.
 */
class MessageButtonClickListener implements View.OnClickListener {

    final ClubPageActivity activity;

    MessageButtonClickListener(ClubPageActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.startActivity(new Intent(activity, MessageActivity.class));
    }
}
