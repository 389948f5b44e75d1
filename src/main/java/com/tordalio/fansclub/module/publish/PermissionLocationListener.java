/*
 * Handles a location fix from the Baidu location client reached after the permission grant: it
 * stores latitude and longitude through PreferenceHelper and then opens ChooseAddressActivity for
 * a result on the activity held by the permission callback.
 */
package com.tordalio.fansclub.module.publish;

import android.content.Intent;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.tordalio.fansclub.module.publish.address.ChooseAddressActivity;
import com.draleno.corelib.util.PreferenceHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class PermissionLocationListener extends BDAbstractLocationListener {
    final LocationPermissionCallback owner;

    PermissionLocationListener(LocationPermissionCallback owner) {
        this.owner = owner;
    }

    @Override
    @Instrumented
    public void onReceiveLocation(BDLocation bdLocation) {
        VdsAgent.onReceiveLocation(this, bdLocation);
        //获取地址信息
        String addr = bdLocation.getAddrStr();

        String country = bdLocation.getCountry();
        String province = bdLocation.getProvince();
        String city = bdLocation.getCity();
        String district = bdLocation.getDistrict();
        String street = bdLocation.getStreet();
        String latitude = bdLocation.getLatitude() + "";
        String longitude = bdLocation.getLongitude() + "";
        bdLocation.getPoiList();
        // Coordinates are stored as doubles under the latitude and longitude keys and read back as
        // strings just after.
        PreferenceHelper.put("latitude", bdLocation.getLatitude());
        PreferenceHelper.put("longitude", bdLocation.getLongitude());
        String Latitude = PreferenceHelper.get("latitude", "").toString();
        String Longitude = PreferenceHelper.get("longitude", "").toString();
        // The chosen address returns through the activity's onActivityResult with request code
        // 111, the same code PublishLastLocationListener uses.
        owner.activity.startActivityForResult(new Intent(owner.activity, ChooseAddressActivity.class), 111);
    }
}
