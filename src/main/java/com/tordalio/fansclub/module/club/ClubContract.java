package com.tordalio.fansclub.module.club;

import com.tordalio.fansclub.entity.ClubIndexBean;
import com.draleno.corelib.base.BasePresenter;
import com.draleno.corelib.base.BaseView;

/**
 * 俱乐部首页MVP. As the callers name them, ClubPresenter is the view side (it shows the loaded
 * club index) and ClubView the presenter side (it loads a club's index page).
 */
public class ClubContract {
    interface ClubPresenter extends BaseView<ClubView> {
        /**
         * Receives the loaded index. Loading starts through ClubView.loadClubIndex with an int
         * club id.
         */
        void showClubIndex(ClubIndexBean bean);
    }

    interface ClubView extends BasePresenter {
        void loadClubIndex(int clubId);
    }
}
