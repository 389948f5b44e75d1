/*
 * Presenter that turns loadClubs into a ClubRepository list request; its ClubListCallback forwards
 * each page to the view held here. Start and destroy do nothing.
 */
package com.tordalio.fansclub.module.mine.club;

import com.tordalio.fansclub.api.ClubRepository;

public class ClubListPresenter implements ClubListContract.ClubPresenterContract{

    ClubListContract.ClubViewContract view;
    public ClubListPresenter(ClubListContract.ClubViewContract view) {
        this.view = view;
    }

    public void setView(ClubListContract.ClubViewContract clubView) {
        this.view = clubView;
    }

    @Override
    public void loadClubs(int userId,int lastId,int pageSize) {
        // Ids are sent as strings, so user 0 and lastId 0 become "0" and "0". The fourth argument
        // is an empty string, and the view is also handed to the callback's base.
        ClubRepository.getInstance().getClubList(""+userId,""+lastId,pageSize,"",new ClubListCallback(this,view));
    }

    @Override
    public void start() {


    }

    @Override
    public void destroy() {

    }


}
