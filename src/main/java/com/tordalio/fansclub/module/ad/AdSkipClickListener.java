/*
 * Handles taps on the skip label: reports the click to the analytics agent, opens the index screen
 * through go(), then sets isEnd so the pending auto-jump task skips its navigation.
 */
package com.tordalio.fansclub.module.ad;

import android.content.Intent;
import android.view.View;

import com.tordalio.fansclub.module.index.IndexActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class AdSkipClickListener implements View.OnClickListener {
    final AdActivity activity;

    AdSkipClickListener(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.go(new Intent(activity, IndexActivity.class));
        activity.isEnd = true;
    }
}
