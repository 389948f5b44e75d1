/*
 * Fetches person-page data from the ClubRepository singleton and hands it to the view.
 * UserInfoCallback delivers user info and MomentListCallback delivers moments. start and destroy
 * do nothing.
 */
package com.tordalio.fansclub.module.mine.page;

import com.tordalio.fansclub.api.ClubRepository;

public class PersonPagePresenter implements PersonPageContract.Presenter {
    PersonPageContract.View2 view;

    public PersonPagePresenter(PersonPageContract.View2 view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void loadMomentList(int userId, int lastId, int pageSize) {
        // The argument order differs from this method's: lastId and pageSize come first and userId
        // comes last.
        ClubRepository.getInstance().getClubMomentList(lastId, pageSize, 0, userId, new MomentListCallback(this, view));
    }

    @Override
    public void destroy() {

    }

    @Override
    public void loadUserInfo(int userId) {
        ClubRepository.getInstance().getUserInfoById(userId, new UserInfoCallback(this, view));
    }
}
