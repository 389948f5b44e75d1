/*
 * Delivers a successful club member page to the presenter's view through showMembers.
 */
package com.tordalio.fansclub.module.club.member;

import com.tordalio.fansclub.entity.ClubMemberBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;

class MembersCallback extends BaseCallback {
    final MemberClubPresenterImpl presenter;

    MembersCallback(MemberClubPresenterImpl presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        // The cast expects a ClubMemberBean, so any other data type throws ClassCastException
        // here.
        presenter.view.showMembers((ClubMemberBean) data);
    }
}
