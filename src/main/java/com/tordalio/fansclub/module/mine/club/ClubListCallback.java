/*
 * Success handler for one page of the club list. It casts the response, which arrives already
 * built rather than as JSON text, to ClubBean and passes it to the presenter's current view
 * through showClub.
 */
package com.tordalio.fansclub.module.mine.club;

import com.tordalio.fansclub.entity.ClubBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;

class ClubListCallback extends BaseCallback {

    final ClubListPresenter presenter;

    ClubListCallback(final ClubListPresenter presenter,BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        ClubBean extend = (ClubBean)response;

        presenter.view.showClub(extend);

    }

}
