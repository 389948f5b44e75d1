/*
 * Handles the dialog's 去授权 button by opening this app's details page in the system settings, where
 * location permission can be granted by hand.
 */
package com.tordalio.fansclub.module.club.member;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class PermissionDialogPositiveListener implements DialogInterface.OnClickListener {
    final NearbyFragment fragment;

    PermissionDialogPositiveListener(NearbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        // The action string is the value of Settings.ACTION_APPLICATION_DETAILS_SETTINGS. The
        // package: URI built from the app's own package name chooses whose page opens.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", fragment.getActivity().getApplicationContext().getPackageName(), null));
        fragment.startActivity(intent);
    }
}
