/*
 * Cancel listener of PublishLastActivity's location-permission alert; the alert closes on cancel
 * and onCancel adds nothing further.
 */
package com.tordalio.fansclub.module.publish;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnCancelListener {
  final PublishLastActivity activity;

  CancelDialogListener(PublishLastActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
  }
}
