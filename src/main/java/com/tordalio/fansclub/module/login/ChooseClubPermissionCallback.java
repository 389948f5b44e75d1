/*
 * Holds a ChooseClubActivity for use as a runtime-permission callback; onDenied receives a message
 * string and onGranted takes no arguments.
 */
package com.tordalio.fansclub.module.login;

import com.draleno.corelib.runtimepermissions.PermissionCallback;

class ChooseClubPermissionCallback extends PermissionCallback {
    final ChooseClubActivity activity;

    ChooseClubPermissionCallback(ChooseClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(String ret_msg) {

    }

    @Override
    public void onGranted() {

    }
}
