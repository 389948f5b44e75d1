/*
 * Passes a successful tag search result, cast to SearchTagsBean, to the presenter's view through
 * showTags; other outcomes are left to BusinessCallback.
 */
package com.tordalio.fansclub.module.search;

import com.tordalio.fansclub.entity.SearchTagsBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class SearchTagCallback extends BusinessCallback {
    final SearchPresenter presenter;

    SearchTagCallback(SearchPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object bean) {
        presenter.view.showTags((SearchTagsBean) bean);
    }
}
