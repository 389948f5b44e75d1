/*
 * Opens the city picker wheel when the city row is tapped, after reporting the click to VdsAgent.
 */
package com.tordalio.fansclub.module.mine.edit;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CityClickListener implements View.OnClickListener {

    final EditInfoActivity activity;

    CityClickListener(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.wheel();
    }
}
