/*
 * Hands a successful club-list result to the presenter's view: the object is cast to ClubBean and
 * passed to showClubs, where RecommendFragment appends its clubs to the list.
 */
package com.tordalio.fansclub.module.club.recommend;

import com.tordalio.fansclub.entity.ClubBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class ClubLoadCallback extends BusinessCallback {
    final RecommendPresenterImpl presenter;

    ClubLoadCallback(RecommendPresenterImpl presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object clubBean) {
        ClubBean club = (ClubBean) clubBean;
        presenter.view.showClubs(club);
    }
}
