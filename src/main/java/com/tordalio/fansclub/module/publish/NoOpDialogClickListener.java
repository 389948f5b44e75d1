/*
 * Dialog button handler that only reports the click to VdsAgent, leaving the button to dismiss the
 * dialog as Android does by default.
 */
package com.tordalio.fansclub.module.publish;

import android.content.DialogInterface;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
	final PublishLastActivity activity;

	NoOpDialogClickListener(PublishLastActivity activity) {
		this.activity = activity;
	}

	@Override
	@Instrumented
	public void onClick(DialogInterface dialog, int which) {
		VdsAgent.onClick(this, dialog, which);
	}
}
