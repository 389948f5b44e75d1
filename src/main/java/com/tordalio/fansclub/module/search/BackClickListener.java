/*
 * Sends clicks on the search screen's back control to the activity's own back handling.
 */
package com.tordalio.fansclub.module.search;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class BackClickListener implements View.OnClickListener {
    final SearchActivity activity;

    BackClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics agent before acting, as the other click listeners in
        // this package do.
        VdsAgent.onClick(this, v);
        activity.onBackPressed();
    }
}
