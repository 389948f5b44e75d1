/*
 * Receives the parsed result of a pasted link. When the result carries a title, it opens
 * TransferAnalysisActivity with it; otherwise it only shows a toast.
 */
package com.tordalio.fansclub.module.publish.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tordalio.fansclub.entity.TransferUrlBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class CopyParseCallback extends BusinessCallback {
	final TransferCopyActivity activity;

	CopyParseCallback(TransferCopyActivity activity, BaseView baseView) {
		super(baseView);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result) {
		TransferUrlBean urlBean = (TransferUrlBean) result;
		// A null or empty title counts as a failed parse, so no preview screen opens.
		if (TextUtils.isEmpty(urlBean.getTitle())) {
			activity.showToast("解析失败");
			return;
		}
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("urlBean", urlBean);
		// Uses the same "url" extra with a "urlBean" entry that TransferAnalysisActivity reads
		// back.
		intent.putExtra("url", bundle);
		intent.setClass(activity, TransferAnalysisActivity.class);
		activity.startActivity(intent);
	}
}
