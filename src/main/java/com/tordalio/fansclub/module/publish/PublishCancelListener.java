/*
 * Cancel handler for a publish-screen dialog; cancelling does nothing beyond the dialog's own
 * dismissal.
 */
package com.tordalio.fansclub.module.publish;

import android.content.DialogInterface;

class PublishCancelListener implements DialogInterface.OnCancelListener {

	final PublishLastActivity activity;

	PublishCancelListener(PublishLastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {

	}
}
