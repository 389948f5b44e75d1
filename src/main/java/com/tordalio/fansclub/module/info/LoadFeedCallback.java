/*
 * Casts a successful result to ResouseBean and passes it to the presenter's view through
 * showResource.
 */
package com.tordalio.fansclub.module.info;

import com.tordalio.fansclub.entity.ResouseBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;

/**
 * Used for loadHotFeeds; on failure it stops loading before showing the message.
 */
class LoadFeedCallback extends BaseCallback {

    /**
     * The handlers reach the screen through presenter.view rather than the view handed to
     * BaseCallback.
     */
    final FeedPresenter presenter;

    LoadFeedCallback(FeedPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        // Any result that is not a ResouseBean makes this cast throw ClassCastException.
        ResouseBean bean = (ResouseBean) o;
        presenter.view.showResource(bean);
    }

    @Override
    public void onFailure(final int code, final String message) {
        presenter.view.stopLoading();
        presenter.view.showMsg(message);
    }
}
