/*
 * Click listener that reports each click to VdsAgent and then calls onBackPressed on the held
 * WebviewActivity, so the tapped view acts like the back key.
 */
package com.tordalio.fansclub;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class BackClickListener implements View.OnClickListener {
    final WebviewActivity activity;

    BackClickListener(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.onBackPressed();
    }
}
