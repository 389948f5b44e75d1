/*
 * Location listener started once location permission is granted. On each fix it reports the event
 * to VdsAgent, saves latitude and longitude to preferences and sets the fragment's needLocate to
 * false. It then sends the saved coordinates with the static NearbyFragment.radius to
 * ClubRepository.uploadLocation. The nearby users returned are appended to the list by
 * MembersListCallback.
 */
package com.tordalio.fansclub.module.club.member;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.tordalio.fansclub.api.ClubRepository;
import com.draleno.corelib.util.PreferenceHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

class MembersLocationListener extends BDAbstractLocationListener {
    final LocationPermissionCallback outer;

    MembersLocationListener(LocationPermissionCallback outer) {
        this.outer = outer;
    }

    @Override
    @Instrumented
    public void onReceiveLocation(BDLocation bdLocation) {
        VdsAgent.onReceiveLocation(this, bdLocation);

        String addrStr = bdLocation.getAddrStr();    //获取详细地址信息
        String country = bdLocation.getCountry();    //获取国家
        String province = bdLocation.getProvince();    //获取省份
        String city = bdLocation.getCity();    //获取城市
        String district = bdLocation.getDistrict();    //获取区县
        String street = bdLocation.getStreet();    //获取街道信息
        String latitudeStr = bdLocation.getLatitude() + "";  //获取纬度信息
        String longitudeStr = bdLocation.getLongitude() + ""; //获取经度信息
        List<Poi> poiList = bdLocation.getPoiList();

        PreferenceHelper.put("latitude", bdLocation.getLatitude());
        PreferenceHelper.put("longitude", bdLocation.getLongitude());
        outer.fragment.needLocate = false;

        // The coordinates are read back from preferences and turned into strings, rather than
        // taken from the fix. The request therefore carries whatever form PreferenceHelper stored.
        String latitude = PreferenceHelper.get("latitude", "").toString();
        String longitude = PreferenceHelper.get("longitude", "").toString();
        // Integer.valueOf parses the shared radius string. It throws NumberFormatException when
        // that string is not a whole number, and no request is sent in that case.
        ClubRepository.getInstance().uploadLocation(latitude, longitude, Integer.valueOf(NearbyFragment.radius), new MembersListCallback(this, null));
    }
}
