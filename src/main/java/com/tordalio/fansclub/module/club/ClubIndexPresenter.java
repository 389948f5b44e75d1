/*
 * Requests a club's index data from the ClubRepository singleton and sends the result through
 * ClubIndexCallback to the stored view; start and destroy do nothing.
 */
package com.tordalio.fansclub.module.club;

import com.tordalio.fansclub.api.ClubRepository;

public class ClubIndexPresenter implements ClubContract.ClubView{
    ClubContract.ClubPresenter view ;
    public ClubIndexPresenter(ClubContract.ClubPresenter view) {
        this.view = view ;
    }

    @Override
    public void loadClubIndex(int clubId) {
        // Only clubId varies between requests; the three zeros are passed unchanged every time.
        ClubRepository.getInstance().getClubIndex(clubId, 0, 0, 0, new ClubIndexCallback(this, view));
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }
}
