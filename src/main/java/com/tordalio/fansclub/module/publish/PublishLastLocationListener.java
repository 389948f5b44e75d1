/*
 * Handles a location fix from the Baidu location client for the publish screen: it stores latitude
 * and longitude through PreferenceHelper and then opens ChooseAddressActivity for a result on that
 * activity.
 */
package com.tordalio.fansclub.module.publish;

import android.content.Intent;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.tordalio.fansclub.module.publish.address.ChooseAddressActivity;
import com.draleno.corelib.util.PreferenceHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class PublishLastLocationListener extends BDAbstractLocationListener {
    final PublishLastActivity activity;

    PublishLastLocationListener(PublishLastActivity activity) {
        this.activity = activity;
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
        // Stored as doubles under latitude and longitude and read back as strings right after.
        PreferenceHelper.put("latitude", bdLocation.getLatitude());
        PreferenceHelper.put("longitude", bdLocation.getLongitude());
        String Latitude = PreferenceHelper.get("latitude", "").toString();
        String Longitude = PreferenceHelper.get("longitude", "").toString();
        // The chosen address returns through onActivityResult with request code 111, shared with
        // PermissionLocationListener.
        activity.startActivityForResult(new Intent(activity, ChooseAddressActivity.class), 111);
    }
}
