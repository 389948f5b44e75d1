/*
 * Handles the dialog's 取消 button. It only reports the click to VdsAgent and leaves location off.
 */
package com.tordalio.fansclub.module.club.member;

import android.content.DialogInterface;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class PermissionDialogNegativeListener implements DialogInterface.OnClickListener {
    final NearbyFragment fragment;

    PermissionDialogNegativeListener(NearbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
    }
}
