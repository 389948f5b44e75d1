/*
 * Click handler for the toolbar's navigation icon in SetTagActivity, installed by initToolBar.
 */
package com.tordalio.fansclub.module.mine.tag;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class SetTagNavigationListener implements View.OnClickListener {
    final SetTagActivity activity;

    SetTagNavigationListener(SetTagActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The click goes to VdsAgent.onClick first; closing then goes through onBackPressed, the
        // same path as the system back key.
        VdsAgent.onClick(this, view);
        activity.onBackPressed();
    }

}
