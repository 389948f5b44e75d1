/*
 * Receives the result of the storage permission request made by ImageDownloader and holds the
 * file, path and activity needed to finish the save.
 */
package com.tordalio.fansclub.util;

import android.app.Activity;

import com.draleno.corelib.runtimepermissions.PermissionCallback;
import com.draleno.corelib.util.Logger;
import com.draleno.corelib.util.ToastUtils2;

import java.io.File;

class StoragePermissionCallback extends PermissionCallback {
    final ImageDownloader owner;
    final File file;
    final String path;
    final Activity activity;

    StoragePermissionCallback(ImageDownloader owner, File file, String path, Activity activity) {
        this.owner = owner;
        this.file = file;
        this.path = path;
        this.activity = activity;
    }

    /**
     * On grant, starts the copy task and shows the success toast at once on the stored activity.
     */
    @Override
    public void onGranted() {
        (new SaveFileTask(this)).start();
        ToastUtils2.showToast(this.activity, "保存成功");
    }

    @Override
    public void onDenied(String permission) {
        // On denial only an error is logged, and the user sees nothing.
        Logger.error("permissionerror");
    }
}
