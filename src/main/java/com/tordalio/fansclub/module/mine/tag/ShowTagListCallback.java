/*
 * On a successful tag-list load, casts the result to TagBean and passes it to the presenter's view
 * through showtagList; a result of any other type fails the cast.
 */
package com.tordalio.fansclub.module.mine.tag;

import com.tordalio.fansclub.entity.TagBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class ShowTagListCallback extends BusinessCallback {
    final TagPresenterImpl presenter;

    ShowTagListCallback(TagPresenterImpl presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        TagBean tagBean = (TagBean) result;
        presenter.view.showtagList(tagBean);
    }
}
