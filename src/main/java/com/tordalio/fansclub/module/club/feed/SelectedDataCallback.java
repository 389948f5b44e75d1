/*
 * Handles a page of the selected feed. It stores the response on the fragment, moves the paging
 * cursor to the returned last id, appends the moments to the adapter and ends the list's refresh
 * indicator.
 */
package com.tordalio.fansclub.module.club.feed;

import com.tordalio.fansclub.entity.ResouseBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;
import com.jallerex.gvideoplayer.utils.GPlayRecyclerViewAutoPlayHelper;

class SelectedDataCallback extends BusinessCallback {

    final ClubSelectedFragment selectedFragment;

    SelectedDataCallback(ClubSelectedFragment selectedFragment,BaseView baseView){
        super(baseView);
        this.selectedFragment = selectedFragment;
    }

    @Override
    public void onSuccess(Object bean) {
        ResouseBean resouseBean = (ResouseBean) bean;
        selectedFragment.resouse = resouseBean;
        // page takes the response's last id rather than a counted page number.
        selectedFragment.page = selectedFragment.resouse.getLastId();
        selectedFragment.adapter.appendItems(selectedFragment.resouse.getMomentList());
        if(selectedFragment.lrvFeedList!=null){
            // Completion is reported with a fixed count of 10, whatever the real page size is.
            selectedFragment.lrvFeedList.refreshComplete(10);
        }
        // Calls initFirst on the autoplay helper stored under the "ClubSelectedFragment" key,
        // after the new items are already in the adapter.
        GPlayRecyclerViewAutoPlayHelper.get("ClubSelectedFragment").initFirst("ClubSelectedFragment");
    }

}
