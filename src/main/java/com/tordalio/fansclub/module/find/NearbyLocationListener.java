package com.tordalio.fansclub.module.find;

import android.annotation.SuppressLint;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.tordalio.fansclub.api.ClubRepository;
import com.draleno.corelib.util.PreferenceHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class NearbyLocationListener extends BDAbstractLocationListener {
    final FindNearFragment fragment;

    NearbyLocationListener(FindNearFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressLint("HandlerLeak")
    @Instrumented
    public void onReceiveLocation(BDLocation bdLocation) {
        VdsAgent.onReceiveLocation(this, bdLocation);
        bdLocation.getAddrStr();
        bdLocation.getCountry();
        bdLocation.getProvince();
        bdLocation.getCity();
        bdLocation.getDistrict();
        bdLocation.getStreet();
        String latitudeText = "" + bdLocation.getLatitude();
        String longitudeText = "" + bdLocation.getLongitude();
        bdLocation.getPoiList();

        PreferenceHelper.put("latitude", bdLocation.getLatitude());
        PreferenceHelper.put("longitude", bdLocation.getLongitude());

        fragment.loaded = true;
        fragment.autoRefresh = false;
        String latitude = PreferenceHelper.get("latitude", "").toString();
        String longitude = PreferenceHelper.get("longitude", "").toString();
        if (fragment.adapter.getItemCount() <= 0) {
            ClubRepository.getInstance().uploadLocation(latitude, longitude, 0, new NearbyListCallback(this, null));
        }
    }
}
