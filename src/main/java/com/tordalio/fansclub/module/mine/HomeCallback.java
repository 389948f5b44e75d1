/*
 * Receives the result of the home-page request started by MinePresenterImpl.loadData and passes
 * the PageHomeBean to the presenter's view through showHomePage.
 */
package com.tordalio.fansclub.module.mine;

import com.tordalio.fansclub.entity.PageHomeBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class HomeCallback extends BusinessCallback {

    final MinePresenterImpl presenter;

    HomeCallback(MinePresenterImpl presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        // The cast assumes getMeHome always delivers a PageHomeBean; any other type throws
        // ClassCastException.
        PageHomeBean pageHome = (PageHomeBean) data;
        // presenter.view is read when the result arrives, so the page goes to whatever view the
        // presenter holds at that moment.
        presenter.view.showHomePage(pageHome);
    }

    @Override
    public void onFailure(int errorCode, String msg) {

    }

}
