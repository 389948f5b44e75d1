/*
 * Forwards a successful club search result to the presenter's view through showClubs.
 */
package com.tordalio.fansclub.module.search;

import com.tordalio.fansclub.entity.SearchClubBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class SearchClubCallback extends BusinessCallback {
    final SearchPresenter fragment;

    SearchClubCallback(SearchPresenter fragment, BaseView view) {
        super(view);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        // The response must be a SearchClubBean, or the cast throws ClassCastException.
        fragment.view.showClubs((SearchClubBean) data);
    }
}
