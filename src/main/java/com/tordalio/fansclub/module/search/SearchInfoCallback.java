/*
 * Passes a successful topic search result, cast to SearchInfoBean, to the presenter's view through
 * showInfos; other outcomes are left to BusinessCallback.
 */
package com.tordalio.fansclub.module.search;

import com.tordalio.fansclub.entity.SearchInfoBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class SearchInfoCallback extends BusinessCallback {
    final SearchPresenter presenter;

    SearchInfoCallback(SearchPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object bean) {
        presenter.view.showInfos((SearchInfoBean) bean);
    }
}
