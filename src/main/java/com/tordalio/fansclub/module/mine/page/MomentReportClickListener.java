/*
 * Closes the adapter's popup and opens the report dialog for one moment, using the MOMENT report
 * type and the moment ID as a string.
 */
package com.tordalio.fansclub.module.mine.page;

import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.report.ReportDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MomentReportClickListener implements View.OnClickListener {
     final MomentAdapter holder;
     final MomentListBean moment;

    MomentReportClickListener(MomentAdapter adapter, MomentListBean momentListBean) {
        holder=adapter;
        moment=momentListBean;
    }

    @Override
    @Instrumented
    public void onClick(View clickView) {
        VdsAgent.onClick(this, clickView);
        // Precondition: the adapter's popupWindow is set, since dismiss is called on it directly.
        holder.popupWindow.dismiss();
        // String.valueOf turns the numeric ID into text, so an ID of 42 is passed as 42 in string
        // form.
        ReportDialog.showReportDialog(holder.context, ReportDialog.ReportType.MOMENT, String.valueOf(moment.getId()));
    }
}
