package com.tordalio.fansclub.module.club.member;

import com.tordalio.fansclub.entity.NearbyBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;

import java.util.List;

/**
 * Shows the nearby users returned by the location-based request in the fragment's list.
 */
class NearbyListCallback extends BaseCallback {
    final NearbyLocationListener outer;

    NearbyListCallback(NearbyLocationListener outer, BaseView view) {
        super(view);
        this.outer = outer;
    }

    @Override
    public void onSuccess(Object o) {
        // The result is cast without a check, so any other payload type fails here with a
        // ClassCastException.
        List<NearbyBean> list = (List<NearbyBean>) o;
        // Each location fix answers with the whole nearby list, so it replaces what is shown.
        outer.fragment.adapter.setItems(list);
    }
}
