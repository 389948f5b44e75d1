/*
 * Click handler for the download row: it saves the long-pressed image when storage permissions are
 * held, otherwise asks for them, and closes the popup either way.
 */
package com.tordalio.fansclub.util;

import android.app.Activity;
import android.view.View;

import com.draleno.corelib.runtimepermissions.PermissionManager;
import com.draleno.corelib.util.ToastUtils2;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DownloadClickListener implements View.OnClickListener {
    final DownloadWindowCallback info;

    DownloadClickListener(DownloadWindowCallback info) {
        this.info = info;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (info.owner.popupWindow != null) {
            // Checks the same read/write storage pair that requestWritePermission asks for.
            boolean isGrant = PermissionManager.getInstance().hasPermissions(v.getContext(), ImageDownloader.PERMISSIONS);
            if (isGrant) {
                new SaveImageTask(this).start();
                // Shown as soon as the copy task is started, not after it finishes.
                ToastUtils2.showToast(v.getContext(), "保存成功");
            } else {
                // The cast needs the clicked view's context to be an Activity; on grant the save
                // continues in StoragePermissionCallback.onGranted.
                info.owner.requestWritePermission((Activity) v.getContext(), info.file, info.path);
            }
            info.owner.popupWindow.dismiss();
        }
    }

}
