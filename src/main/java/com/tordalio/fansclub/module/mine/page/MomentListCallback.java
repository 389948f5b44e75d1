/*
 * Passes a successful moment-list response to the presenter's view as a ResouseBean through
 * showMomentList.
 */
package com.tordalio.fansclub.module.mine.page;

import com.tordalio.fansclub.entity.ResouseBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class MomentListCallback extends BusinessCallback {
    final PersonPagePresenter presenter;

    MomentListCallback(PersonPagePresenter personPagePresenter, BaseView view) {
        super(view);
        presenter = personPagePresenter;
    }

    @Override
    public void onSuccess(Object data) {
        // A response of any other type makes this cast throw ClassCastException.
        presenter.view.showMomentList((ResouseBean) data);
    }
}
