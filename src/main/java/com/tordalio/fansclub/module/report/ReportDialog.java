/*
 * Shows a fixed list of report reasons in an alert dialog for a user or a moment with a given id.
 * Picking an entry sends three things to the report endpoint: that reason's text, the type's API
 * name and the id. The reply goes to a ReportCallback, which toasts through this object's dialog
 * field. The alert dialog is built in the constructor, so show() can be called as soon as the
 * object exists.
 */
package com.tordalio.fansclub.module.report;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.tordalio.fansclub.http.retrofit.RetrofitManager;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class ReportDialog {
    public enum ReportType {
        USER("user"),
        MOMENT("moment");

        public final String apiName;

        ReportType(String apiName) {
            this.apiName = apiName;
        }
    }

    final AlertDialog dialog;
    /**
     * The reason text itself is what is sent. The list index picked by the user maps straight back
     * into this array.
     */
    public final String[] reasons = {"垃圾广告营销", "嘲讽/不友善内容", "侮辱谩骂内容", "淫秽色情信息", "违法有害信息", "其他"};
    private final ReportType type;
    private final String targetId;

    public ReportDialog(@NonNull Context context, ReportType type, String targetId) {
        this.type = type;
        this.targetId = targetId;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(reasons, (dialogInterface, which) -> reportReason(which));
        dialog = builder.create();
    }

    private void reportReason(int which) {
        // which is the clicked list position, so it always indexes within reasons.
        RetrofitManager.getApiService().reportViolation(type.apiName, reasons[which], targetId)
                .enqueue(new ReportCallback(this));
    }

    public void show() {
        dialog.show();
        // VdsAgent is told about the dialog only after show() has displayed it.
        VdsAgent.showDialog(dialog);
    }

    public static void showReportDialog(@NonNull Context context, ReportType type, String targetId) {
        new ReportDialog(context, type, targetId).show();
    }
}
