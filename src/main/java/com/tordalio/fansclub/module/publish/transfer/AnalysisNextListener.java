/*
 * Handles the next button on the link preview screen. It copies the edited author and source
 * fields into the activity's shared urlBean, then opens the next publish step with that bean.
 */
package com.tordalio.fansclub.module.publish.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tordalio.fansclub.module.publish.PublishClubActivity;
import com.tordalio.fansclub.module.publish.PublishLastActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class AnalysisNextListener implements View.OnClickListener {
	final TransferAnalysisActivity activity;

	AnalysisNextListener(TransferAnalysisActivity activity) {
		this.activity = activity;
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		Intent intent = new Intent();
		// The label reads "下一步" only when showUrlBean found a saved clubMap preference, so that
		// case opens PublishLastActivity; any other label opens PublishClubActivity.
		if (activity.tvNext.getText().toString().equals("下一步")) {
			intent.setClass(activity, PublishLastActivity.class);
		} else {
			intent.setClass(activity, PublishClubActivity.class);
		}
		activity.urlBean.setAuthor(activity.etTransferAuthor.getText().toString());
		activity.urlBean.setSource(activity.etTransferFrom.getText().toString());
		Bundle bundle = new Bundle();
		// The "url" extra holding a "urlBean" entry is the same layout
		// TransferAnalysisActivity.initView reads.
		bundle.putSerializable("urlBean", activity.urlBean);
		intent.putExtra("url", bundle);
		activity.startActivity(intent);
	}
}
