package com.tordalio.fansclub.module.find;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

import java.util.List;

class NearbyListCallback extends BusinessCallback {
    final NearbyLocationListener locationListener;

    NearbyListCallback(NearbyLocationListener locationListener, BaseView view) {
        super(view);
        this.locationListener = locationListener;
    }

    @Override
    public void onSuccess(Object obj) {
        List list = (List) obj;
        locationListener.fragment.adapter.setItems(list);
    }
}
