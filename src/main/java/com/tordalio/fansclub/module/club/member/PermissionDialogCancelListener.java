/*
 * Cancel handler for the location-permission dialog. Cancelling changes nothing in the fragment,
 * so locating does not start.
 */
package com.tordalio.fansclub.module.club.member;

import android.content.DialogInterface;

class PermissionDialogCancelListener implements DialogInterface.OnCancelListener {
    final NearbyFragment fragment;

    PermissionDialogCancelListener(NearbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
