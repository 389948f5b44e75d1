package com.tordalio.fansclub.module.find;

import com.tordalio.fansclub.location.LocationHelper;
import com.draleno.corelib.runtimepermissions.PermissionCallback;

class LocationPermissionCallback extends PermissionCallback {
    final FindNearFragment fragment;

    LocationPermissionCallback(FindNearFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        LocationHelper.getInstance().startLocation(fragment.getActivity().getApplicationContext(), new LocationRetryListener(this));
    }

    @Override
    public void onDenied(String str) {
    }
}
