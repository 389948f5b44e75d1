/*
 * Closes the LikeDialog that created it when its button is clicked; cancel, unlike dismiss, also
 * runs any cancel listener registered on the dialog.
 */
package com.tordalio.fansclub.module.mine;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CancelClickListener implements View.OnClickListener {

    final LikeDialog dialog;

    CancelClickListener(LikeDialog dialog) {
        this.dialog = dialog;
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        dialog.cancel();
    }
}
