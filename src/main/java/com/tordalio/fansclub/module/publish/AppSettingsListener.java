/*
 * Handles the positive button of the location-permission alert in PublishLastActivity. It reports
 * the click to VdsAgent, then opens the system app-details settings screen for this app.
 */
package com.tordalio.fansclub.module.publish;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class AppSettingsListener implements DialogInterface.OnClickListener {
  final PublishLastActivity activity;

  AppSettingsListener(PublishLastActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(DialogInterface dialog, int which) {
    VdsAgent.onClick(this, dialog, which);
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    // The "package" URI is built from the application context's own package name, so the settings
    // screen opens on this app's entry.
    intent.setData(Uri.fromParts("package", activity.getApplicationContext().getPackageName(), null));
    activity.startActivity(intent);
  }
}
