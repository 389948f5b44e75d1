/*
 * Hands a successful user-info response to the presenter's view as a UserInfoBean through
 * showUserInfo.
 */
package com.tordalio.fansclub.module.mine.page;

import com.tordalio.fansclub.entity.UserInfoBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class UserInfoCallback extends BusinessCallback {
    final PersonPagePresenter presenter;

    UserInfoCallback(PersonPagePresenter personPagePresenter, BaseView view) {
        super(view);
        presenter = personPagePresenter;
    }

    @Override
    public void onSuccess(Object data) {
        // A response of any other type makes this cast throw ClassCastException.
        presenter.view.showUserInfo((UserInfoBean) data);
    }
}
