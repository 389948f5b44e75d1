/*
 * Hands a successful moment response from DetailsPresenterImpl.loadMoment to the view's
 * showMoment; the result must be a MomentBean or the cast throws.
 */
package com.tordalio.fansclub.module.detail;

import com.tordalio.fansclub.entity.MomentBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class MomentCallback extends BusinessCallback {
    final DetailsPresenterImpl presenter;

    MomentCallback(DetailsPresenterImpl presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        MomentBean momentBean = (MomentBean) result;
        presenter.view.showMoment(momentBean);
    }
}
