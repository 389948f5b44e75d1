/*
 * Handles the report entry in the details page's "more" popup: it dismisses activity.mPopupWindow,
 * then shows a MOMENT-type ReportDialog for this moment.
 */
package com.tordalio.fansclub.module.detail;

import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.report.ReportDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Closes the "more" popup and opens the report dialog for the moment.
 */
class ReportClickListener implements View.OnClickListener {
    final DetailsActivity activity;
    final MomentListBean moment;

    ReportClickListener(DetailsActivity activity, MomentListBean moment) {
        this.activity = activity;
        this.moment = moment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.mPopupWindow.dismiss();
        // The dialog takes the id as a String, so the numeric moment id is converted with
        // String.valueOf.
        ReportDialog.showReportDialog(activity, ReportDialog.ReportType.MOMENT, String.valueOf(moment.getId()));
    }
}
