/*
 * Cancel-button handler for CopyContentDialog: it reports the click to VdsAgent, then cancels the
 * dialog passed in at construction, which closes it.
 */
package com.tordalio.fansclub.module.publish;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class LinkDialogCancelListener implements View.OnClickListener {
  final CopyContentDialog dialog;

  LinkDialogCancelListener(CopyContentDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    dialog.cancel();
  }
}
