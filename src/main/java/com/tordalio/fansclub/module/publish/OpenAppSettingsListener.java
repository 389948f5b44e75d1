/*
 * Dialog button handler that opens the system app-details settings page for this app, where the
 * user can change its permissions.
 */
package com.tordalio.fansclub.module.publish;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class OpenAppSettingsListener implements DialogInterface.OnClickListener {

	final PublishLastActivity activity;

	OpenAppSettingsListener(PublishLastActivity activity) {
		this.activity = activity;
	}

	@Override
	@Instrumented
	public void onClick(DialogInterface dialog, int which) {
		VdsAgent.onClick(this, dialog, which);
		// 跳转至权限管理
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// A package URI built from the app's own package name picks which app's details page the
		// settings intent opens.
		Uri uri = Uri.fromParts("package", activity.getApplicationContext().getPackageName(), null);
		intent.setData(uri);
		activity.startActivity(intent);
	}
}
