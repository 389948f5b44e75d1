/*
 * Appends each successfully loaded page of clubs to the fragment's running list and hands the
 * whole list to the adapter, so the list grows with every successful load.
 */
package com.tordalio.fansclub.module.publish;

import com.tordalio.fansclub.entity.ClubBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class ClubListCallback extends BusinessCallback {
    final PublishClubFragment fragment;

    ClubListCallback(PublishClubFragment fragment, BaseView view) {
        super(view);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        ClubBean clubs = (ClubBean) result;

        fragment.clubList.addAll(clubs.getClubList());
        fragment.adapter.setItems(fragment.clubList);
    }
}
