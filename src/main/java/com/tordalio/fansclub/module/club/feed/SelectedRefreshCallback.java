/*
 * Handles a refresh response for the selected feed. It stores the response on the fragment, sets
 * the paging cursor to its last id, appends its moments and reports their count to the list.
 */
package com.tordalio.fansclub.module.club.feed;

import com.tordalio.fansclub.entity.ResouseBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class SelectedRefreshCallback extends BusinessCallback {

    final ClubSelectedFragment selectedFragment;

    SelectedRefreshCallback(ClubSelectedFragment selectedFragment,BaseView baseView){
        super(baseView);
        this.selectedFragment = selectedFragment;
    }

    @Override
    public void onSuccess(Object bean) {

        ResouseBean resouseBean = (ResouseBean) bean;
        // A null response returns before any fragment state changes. Casting null on the line
        // above does not throw.
        if (bean == null) {
            return;
        }
        selectedFragment.resouse = resouseBean;
        selectedFragment.page = selectedFragment.resouse.getLastId();
        selectedFragment.adapter.appendItems(selectedFragment.resouse.getMomentList());
        // Unlike SelectedDataCallback, completion is reported with the actual number of moments.
        selectedFragment.lrvFeedList.refreshComplete(selectedFragment.resouse.getMomentList().size());
    }

}
