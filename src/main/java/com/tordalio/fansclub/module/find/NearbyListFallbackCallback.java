package com.tordalio.fansclub.module.find;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

import java.util.List;

class NearbyListFallbackCallback extends BusinessCallback {
    final LocationRetryListener locationListener;

    NearbyListFallbackCallback(LocationRetryListener locationListener, BaseView view) {
        super(view);
        this.locationListener = locationListener;
    }

    @Override
    public void onSuccess(Object obj) {
        List list = (List) obj;
        locationListener.permissionCallback.fragment.adapter.setItems(list);
    }
}
