/*
 * Permission result handler for the nearby page. When location permission is granted, it starts a
 * location request whose listener keeps a link back to this object and the fragment. A denial is
 * ignored here.
 */
package com.tordalio.fansclub.module.club.member;

import com.tordalio.fansclub.location.LocationHelper;
import com.draleno.corelib.runtimepermissions.PermissionsResultAction;

class LocationPermissionCallback extends PermissionsResultAction {
    final NearbyFragment fragment;

    LocationPermissionCallback(NearbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        LocationHelper.getInstance().startLocation(fragment.getActivity().getApplicationContext(), new MembersLocationListener(this));

    }

    @Override
    public void onDenied(String denied) {

    }
}
