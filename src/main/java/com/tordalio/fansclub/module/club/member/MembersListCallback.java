/*
 * Success handler for the nearby request sent by MembersLocationListener. It casts the result to a
 * NearbyBean list and appends it to the nearby fragment's adapter, reached through the listener
 * and its permission callback.
 */
package com.tordalio.fansclub.module.club.member;

import com.tordalio.fansclub.entity.NearbyBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;

import java.util.List;

class MembersListCallback extends BaseCallback {
    final MembersLocationListener outer;

    MembersListCallback(MembersLocationListener outer, BaseView view) {
        super(view);
        this.outer = outer;
    }

    @Override
    public void onSuccess(Object o) {
        List<NearbyBean> list = (List<NearbyBean>) o;
        outer.outer.fragment.adapter.appendItems(list);
    }
}
