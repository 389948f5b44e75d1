/*
 * Takes the reply to a report request sent from a ReportDialog and, on success, shows a "report
 * succeeded" toast using the context of that dialog's alert dialog.
 */
package com.tordalio.fansclub.module.report;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;
import com.draleno.corelib.util.ToastUtils2;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

class ReportCallback extends BaseCallback<FcBaseBean<HashMap<String, String>>> {
    final ReportDialog dialog;

    ReportCallback(ReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<HashMap<String, String>> data) {
        // Only success is handled here; every other outcome is left to BaseCallback.
        ToastUtils2.showToast(dialog.dialog.getContext(), "举报成功");
    }
}
