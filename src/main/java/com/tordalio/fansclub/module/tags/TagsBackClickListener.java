/*
 * Handles a tap on the back control: it reports the tap to the GrowingIO agent and then runs the
 * activity's normal back handling through onBackPressed.
 */
package com.tordalio.fansclub.module.tags;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class TagsBackClickListener implements View.OnClickListener {
    final TagsActivity activity;

    TagsBackClickListener(TagsActivity activity) {
        this.activity = activity;
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.onBackPressed();
    }
}
