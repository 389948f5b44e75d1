/*
 * Passes a successful user search result, cast to SearchUsersBean, to the presenter's view through
 * showUsers; other outcomes are left to BusinessCallback.
 */
package com.tordalio.fansclub.module.search;

import com.tordalio.fansclub.entity.SearchUsersBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class SearchUserCallback extends BusinessCallback {
    final SearchPresenter presenter;

    SearchUserCallback(SearchPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object bean) {
        presenter.view.showUsers((SearchUsersBean) bean);
    }
}
