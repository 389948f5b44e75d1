/*
 * Handles a successful load of the selected feed: stores the returned resource on the owner's
 * fragment, keeps its last id as the next cursor, replaces the adapter rows, calls refreshComplete
 * on the list when it exists, then re-initialises auto-play under the fragment's key.
 */
package com.tordalio.fansclub.module.club.feed;

import com.tordalio.fansclub.entity.ResouseBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;
import com.jallerex.gvideoplayer.utils.GPlayRecyclerViewAutoPlayHelper;

class ClubSelectedCallback extends BaseCallback {

    final SelectedRefreshListener owner;

    ClubSelectedCallback(SelectedRefreshListener owner, BaseView baseView) {
        super(baseView);
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object data) {
        ResouseBean resouseBean = (ResouseBean) data;
        owner.selectedFragment.resouse = resouseBean;
        // The page field receives the last item id, not a page number.
        owner.selectedFragment.page = resouseBean.getLastId();

        owner.selectedFragment.adapter.replaceItems(resouseBean.getMomentList());

        if (owner.selectedFragment.lrvFeedList != null) {
            owner.selectedFragment.lrvFeedList.refreshComplete(10);
        }


        GPlayRecyclerViewAutoPlayHelper.get("ClubSelectedFragment")
                .initFirst("ClubSelectedFragment");
    }
}
