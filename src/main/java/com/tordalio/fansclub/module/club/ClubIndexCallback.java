/*
 * Handles the club index response for ClubIndexPresenter by casting it to ClubIndexBean and
 * passing it to the presenter's view field's showClubIndex; the BaseView argument goes only to
 * BaseCallback.
 */
package com.tordalio.fansclub.module.club;

import com.tordalio.fansclub.entity.ClubIndexBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;

class ClubIndexCallback extends BaseCallback {
    final ClubIndexPresenter presenter;

    ClubIndexCallback(ClubIndexPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object t) {
        presenter.view.showClubIndex((ClubIndexBean) t);
    }
}
