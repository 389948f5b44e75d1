/*
 * Handles a click on the dialog's confirm button: it calls the listener's commit and then closes
 * the dialog.
 */
package com.tordalio.fansclub.module;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ConfirmClickListener implements View.OnClickListener {
    final PushMembersDialog dialog;

    ConfirmClickListener(PushMembersDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // If setListener was never called on the dialog, this dereference throws when the button
        // is clicked.
        dialog.listener.commit();
        dialog.cancel();
    }
}
