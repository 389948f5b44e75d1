/*
 * Cancel-button handler of CustomConfirmDialog: it reports the click to VdsAgent, then cancels the
 * dialog it was built with, which also dismisses it.
 */
package com.tordalio.fansclub.module.publish;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CancelButtonListener implements View.OnClickListener {
  final CustomConfirmDialog dialog;

  CancelButtonListener(CustomConfirmDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    dialog.cancel();
  }
}
