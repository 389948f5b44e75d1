/*
 * Handles the version-check response. It stores a guide version preference for any non-null
 * result. When the server reports a newer build with a non-zero update type, it starts a download
 * flow with a custom prompt dialog. An update type of 2 also registers a force-update listener
 * that finishes the activity stack.
 */
package com.tordalio.fansclub.util;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.tordalio.fansclub.CustomContentDialog;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.constant.AppConfig;
import com.tordalio.fansclub.entity.UpdateBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.util.ActivityStack;
import com.draleno.corelib.util.Logger;
import com.draleno.corelib.util.PreferenceHelper;

class VersionCheckCallback extends BusinessCallback {
    final UpdateManager manager;
    final Activity activity;

    VersionCheckCallback(UpdateManager manager, BaseView view, Activity activity) {
        super(view);
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // A null result is logged and nothing else happens.
        if (result == null) {
            Logger.error(VersionCheckCallback.class.getSimpleName(), "版本检测更新接口出现问题!");
            return;
        }
        UpdateBean data = (UpdateBean) result;
        // Saved for every non-null result, whether or not an update follows.
        PreferenceHelper.put("guideVersion", data.getNewUserJob());

        // Prompts only when the server id exceeds the local version code and the update type is
        // non-zero; e.g. local 40 and server 41 with type 1 gives an optional prompt, type 2 a
        // forced one, and type 0 none.
        if (data.getId() > AppConfig.versionCode && data.getUpdateType() != 0) {

            DownloadBuilder builder = AllenVersionChecker.getInstance()
                    .downloadOnly(
                            UIData.create()
                                    .setDownloadUrl(data.getAppDownloadUrl())
                                    .setContent(data.getDescription())
                                    .setTitle(data.getTitle())
                    );

            // Replaces the library's default prompt with the app dialog, filled with the server
            // title and description.
            builder.setCustomVersionDialogListener((context, versionBundle) -> {
                //自定义对话框
                Dialog dialog = new CustomContentDialog(context, R.style.MyDialog, R.layout.dialog_verson);
                TextView tvTitle = dialog.findViewById(R.id.tv_update_title);
                TextView tvContent = dialog.findViewById(R.id.tv_update_description);
                tvTitle.setText(data.getTitle());
                tvContent.setText(data.getDescription());
                return dialog;
            });
            //强制升级

            if (data.getUpdateType() == 2) {
                // On the force-update callback, finishAllActivities is called on the activity
                // stack.
                builder
                        .setForceUpdateListener(() -> ActivityStack.getInstance().finishAllActivities());
            }
            // Names the download after the server id, e.g. FANSCLUB41 for id 41.
            builder.setApkName("FANSCLUB" + data.getId());
            builder
                    .executeMission(activity);
        }
    }
}
