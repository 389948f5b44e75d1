/*
 * Presenter for RecommendFragment that forwards club-list requests to ClubRepository; start and
 * destroy do nothing.
 */
package com.tordalio.fansclub.module.club.recommend;

import com.tordalio.fansclub.api.ClubRepository;

public class RecommendPresenterImpl implements RecommendContract.RecommendPresenter {
    RecommendContract.RecommendView view;

    public RecommendPresenterImpl(RecommendContract.RecommendView view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void loadClubs(String startId, String categoryId, int pageSize, String param) {
        // The repository takes categoryId before startId, the reverse of this method's order; the
        // result reaches view.showClubs through ClubLoadCallback.
        ClubRepository.getInstance().getClubList(
                categoryId, startId, pageSize, param
                , new ClubLoadCallback(this, this.view));
    }
}
