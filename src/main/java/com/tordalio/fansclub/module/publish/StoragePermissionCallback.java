/*
 * Permission callback for the gallery launcher: once storage access is granted, it opens the
 * multi-image gallery with the saved count and request code. On denial it does nothing, so no
 * gallery opens.
 */
package com.tordalio.fansclub.module.publish;

import android.app.Activity;

import com.draleno.corelib.runtimepermissions.PermissionCallback;

class StoragePermissionCallback extends PermissionCallback {
    final Activity activity;
    final int maxCount;
    final int requestCode;

    StoragePermissionCallback(Activity activity, int maxCount, int requestCode) {
        this.activity = activity;
        this.maxCount = maxCount;
        this.requestCode = requestCode;
    }

    @Override
    public void onGranted() {
        GalleryLauncher.openMultiImageGallery(activity, maxCount, requestCode);
    }

    @Override
    public void onDenied(String deniedPermission) {

    }
}
