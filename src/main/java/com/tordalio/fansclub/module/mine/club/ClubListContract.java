/*
 * MVP contract for the club list: the view receives one page through showClub, and the presenter
 * fetches a page by owner id, the last id already seen and a page size.
 */
package com.tordalio.fansclub.module.mine.club;

import com.tordalio.fansclub.entity.ClubBean;
import com.draleno.corelib.base.BasePresenter;
import com.draleno.corelib.base.BaseView;

public class ClubListContract {
    interface ClubViewContract extends BaseView<ClubPresenterContract> {
        void showClub(ClubBean club);
    }

    interface ClubPresenterContract extends BasePresenter {
        void loadClubs(int creatorId, int lastId,int pageSize);
    }
}
