/*
 * Callback used by FeedPresenter.loadAttentionFeeds. A ResouseBean result goes to showResource,
 * and a failure stops loading and then shows the message.
 */
package com.tordalio.fansclub.module.info;

import com.tordalio.fansclub.entity.ResouseBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;

class LoadHotCallback extends BaseCallback {

    final FeedPresenter presenter;

    /**
     * The view goes to BaseCallback; the results are delivered through presenter.view.
     */
    LoadHotCallback(FeedPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        ResouseBean bean = (ResouseBean) o;
        presenter.view.showResource(bean);
    }

    @Override
    public void onFailure(final int code, final String message) {
        presenter.view.stopLoading();
        presenter.view.showMsg(message);
    }
}
