/*
 * Hands a successful business result to the presenter's view. onSuccess casts it to ResouseBean
 * and calls showResource. BusinessCallback receives the BaseView passed to the constructor.
 */
package com.tordalio.fansclub.module.home;

import com.tordalio.fansclub.entity.ResouseBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class DeleteRequestCallback extends BusinessCallback {

    /**
     * 持有对象
     */
    final HomeResousePresenter presenter;

    DeleteRequestCallback(HomeResousePresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object obj) {
        ResouseBean resouseBean = (ResouseBean) obj;
        presenter.view.showResource(resouseBean);
    }
}
