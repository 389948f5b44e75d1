/*
 * Makes the like-list toolbar's navigation icon behave like the system back button by calling
 * onBackPressed on ZanListActivity after the click is reported.
 */
package com.tordalio.fansclub.module.detail;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ToolbarBackClickListener implements View.OnClickListener {
    ToolbarBackClickListener(ZanListActivity zanListActivity) {
        this.activity = zanListActivity;
    }
    final ZanListActivity activity;
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.onBackPressed();
    }
}
