/*
 * Location listener used when the nearby tab becomes visible with permissions already held. Each
 * fix is reported to VdsAgent, its latitude and longitude are saved to preferences, and the
 * fragment's needLocate is set to false. The saved coordinates and the shared radius then go to
 * ClubRepository.uploadLocation, and NearbyListCallback puts the answer in the list.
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

class NearbyLocationListener extends BDAbstractLocationListener {
    final NearbyFragment fragment;

    NearbyLocationListener(NearbyFragment fragment) {
        this.fragment = fragment;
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
        fragment.needLocate = false;

        // Both values are re-read from preferences as strings, and a missing key falls back to the
        // empty-string default.
        String latitude = PreferenceHelper.get("latitude", "").toString();
        String longitude = PreferenceHelper.get("longitude", "").toString();
        // NearbyFragment.radius is parsed with Integer.valueOf, which throws NumberFormatException
        // for a non-numeric string, so the request is sent only when radius holds a whole number.
        ClubRepository.getInstance().uploadLocation(latitude, longitude, Integer.valueOf(NearbyFragment.radius), new NearbyListCallback(this, null));
    }
}
