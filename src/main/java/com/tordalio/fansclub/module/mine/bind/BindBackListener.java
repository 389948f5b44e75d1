/*
 * Toolbar navigation click handler for SetBindActivity: it first passes the click to
 * VdsAgent.onClick, then runs the activity's own back-press handling.
 */
package com.tordalio.fansclub.module.mine.bind;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class BindBackListener implements View.OnClickListener {
    final SetBindActivity activity;

    BindBackListener(SetBindActivity activity){
            this.activity = activity;
            }

@Override
@Instrumented
public void onClick(View view) {
        VdsAgent.onClick(this,view);
        activity.onBackPressed();
        }
}
