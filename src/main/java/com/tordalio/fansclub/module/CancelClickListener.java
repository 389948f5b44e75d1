/*
 * Handles a click on the dialog's cancel button: it calls the listener's cancel and then closes
 * the dialog.
 */
package com.tordalio.fansclub.module;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CancelClickListener implements View.OnClickListener {
    final PushMembersDialog dialog;

    CancelClickListener(PushMembersDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The listener is read at click time, so setListener must have been called before this.
        dialog.listener.cancel();
        dialog.cancel();
    }
}
