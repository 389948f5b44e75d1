/*
 * Once location permission is granted, starts a location request with the application context and
 * a PermissionLocationListener that opens the address chooser; a denial does nothing.
 */
package com.tordalio.fansclub.module.publish;

import com.tordalio.fansclub.location.LocationHelper;
import com.draleno.corelib.runtimepermissions.PermissionCallback;

class LocationPermissionCallback extends PermissionCallback {
    final PublishLastActivity activity;

    LocationPermissionCallback(PublishLastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        LocationHelper.getInstance().startLocation(activity.getApplicationContext(),
                new PermissionLocationListener(this));
    }

    @Override
    public void onDenied(String permission) {

    }
}
