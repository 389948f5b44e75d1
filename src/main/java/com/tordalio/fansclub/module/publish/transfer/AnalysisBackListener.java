/*
 * Toolbar back-arrow handler for TransferAnalysisActivity: it reports the click to VdsAgent, then
 * runs the activity's normal back handling, which leaves the preview screen.
 */
package com.tordalio.fansclub.module.publish.transfer;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class AnalysisBackListener implements View.OnClickListener {
	final TransferAnalysisActivity activity;

	AnalysisBackListener(TransferAnalysisActivity activity) {
		this.activity = activity;
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		activity.onBackPressed();
	}
}
