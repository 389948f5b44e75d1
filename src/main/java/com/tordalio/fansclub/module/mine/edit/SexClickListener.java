/*
 * Opens a new sex dialog on each tap of the sex row and keeps it in the activity's sexDialog
 * field; the chosen value comes back through SexSelectListener. Both the click and the dialog show
 * are reported to VdsAgent.
 */
package com.tordalio.fansclub.module.mine.edit;

import android.app.Dialog;
import android.view.View;

import com.tordalio.fansclub.module.mine.SexDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class SexClickListener implements View.OnClickListener {

    final EditInfoActivity activity;

    SexClickListener(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.sexDialog = new SexDialog(activity);
        activity.sexDialog.setListener(new SexSelectListener(this));
        Dialog dialog = activity.sexDialog;
        dialog.show();
        VdsAgent.showDialog(dialog);
    }
}
