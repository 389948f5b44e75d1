/*
 * Applies a loaded page of clubs to ClubRecommendFragment. It stores the ClubBean, which
 * ClubRecommendLoadMoreListener later checks.
 */
package com.tordalio.fansclub.module.club;

import com.tordalio.fansclub.entity.ClubBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;

class ClubRecommendLoadCallback extends BaseCallback {
    final ClubRecommendFragment fragment;

    ClubRecommendLoadCallback(ClubRecommendFragment fragment, BaseView view) {
        super(view);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object t) {
        fragment.club = (ClubBean) t;
        // Items are appended whatever page holds, so this callback never clears the list.
        fragment.adapter.appendItems(fragment.club.getClubList());
        fragment.rvClubList.refreshComplete(21);
        // The response's last id becomes the cursor for the next loadClubs request.
        fragment.page = fragment.club.getLastId();
    }
}
