/*
 * Starts a report for one moment from its options popup: the owner's popup is dismissed first,
 * then the report dialog opens with the moment type and the moment id as a string.
 */
package com.tordalio.fansclub.adapter;

import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.report.ReportDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MomentReportClickListener implements View.OnClickListener {
    final MomentListAdapter owner;
    final MomentListBean moment;

    MomentReportClickListener(MomentListAdapter owner, MomentListBean moment) {
        this.owner = owner;
        this.moment = moment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        owner.popupWindow.dismiss();
        // The id is converted with String.valueOf, so 42 becomes "42".
        ReportDialog.showReportDialog(owner.context, ReportDialog.ReportType.MOMENT, String.valueOf(moment.getId()));
    }
}
