/*
 * Toolbar back-arrow handler for TransferCopyActivity: it reports the click to VdsAgent, then
 * falls back to the activity's standard back-press behavior.
 */
package com.tordalio.fansclub.module.publish.transfer;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CopyBackListener implements View.OnClickListener {
	final TransferCopyActivity activity;

	CopyBackListener(TransferCopyActivity activity) {
		this.activity = activity;
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		activity.onBackPressed();
	}
}
