/*
 * Negative-button handler of the location-permission alert in PublishLastActivity. It only reports
 * the click to VdsAgent; the alert closes as dialog buttons do by default.
 */
package com.tordalio.fansclub.module.publish;

import android.content.DialogInterface;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class PermissionDismissListener implements DialogInterface.OnClickListener {
  final PublishLastActivity activity;

  PermissionDismissListener(PublishLastActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(DialogInterface dialog, int which) {
    VdsAgent.onClick(this, dialog, which);
  }
}
