package com.tordalio.fansclub.module.find;

import android.content.DialogInterface;

class PermissionDialogCancelListener implements DialogInterface.OnCancelListener {
    final FindNearFragment fragment;

    PermissionDialogCancelListener(FindNearFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
    }
}
