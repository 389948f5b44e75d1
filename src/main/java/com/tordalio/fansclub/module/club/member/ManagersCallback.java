/*
 * Delivers a successful club manager response to the presenter's view through showManagers.
 */
package com.tordalio.fansclub.module.club.member;

import com.tordalio.fansclub.entity.ClubManagerBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;

class ManagersCallback extends BaseCallback {
    final MemberClubPresenterImpl presenter;

    ManagersCallback(MemberClubPresenterImpl presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        // The data is cast to ClubManagerBean, so a response of any other type throws
        // ClassCastException here.
        presenter.view.showManagers((ClubManagerBean) data);
    }
}
