/*
 * OK-button handler of CustomConfirmDialog: it reports the click to VdsAgent and calls the
 * dialog's onConfirm, without dismissing the dialog itself.
 */
package com.tordalio.fansclub.module.publish;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class OkButtonListener implements View.OnClickListener {
  final CustomConfirmDialog dialog;

  OkButtonListener(CustomConfirmDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    dialog.onConfirm();
  }
}
