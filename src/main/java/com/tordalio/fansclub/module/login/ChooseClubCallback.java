/*
 * Success handler for a club-list request. It stores the ClubBean reply on the ChooseClubActivity,
 * fills the adapter with its club list and records the paging state.
 */
package com.tordalio.fansclub.module.login;

import com.tordalio.fansclub.entity.ClubBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class ChooseClubCallback extends BusinessCallback {
    final ChooseClubActivity activity;

    ChooseClubCallback(ChooseClubActivity activity, BaseView baseView) {
        super(baseView);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        activity.bean = (ClubBean) o;
        activity.mAdapter.setItems(activity.bean.getClubList());
        activity.rvChooseClub.setPageSize(15);
        // Appending "" stores the last id as text; for example, an id of 42 becomes "42".
        activity.lastId = activity.bean.getLastId() + "";
    }
}
