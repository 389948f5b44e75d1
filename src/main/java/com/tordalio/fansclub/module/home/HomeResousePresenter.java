/*
 * Presenter for the home feed lists. Each load method asks the ClubRepository singleton for feeds
 * keyed by lastId and limit. The callback it creates gets this presenter and reaches back through
 * the view field to show the ResouseBean.
 */
package com.tordalio.fansclub.module.home;

import com.tordalio.fansclub.api.ClubRepository;

public class HomeResousePresenter implements HomeContracts.HomeStatusView {

    /**
     * Both result callbacks read this field when a response arrives, so it must stay set while
     * requests are in flight.
     */
    HomeContracts.HomeResourceView view;

    HomeResousePresenter(HomeContracts.HomeResourceView view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void loadAttentionFeeds(String lastId, int limit) {
        // loadAttentionFeeds maps to the repository's getFeedList.
        ClubRepository.getInstance().getFeedList(lastId, limit, new CancelRequestCallback(this, view));
    }

    @Override
    public void loadHotFeeds(String lastId, int limit) {
        // loadHotFeeds maps to the repository's getHotList.
        ClubRepository.getInstance().getHotList(lastId, limit, new DeleteRequestCallback(this, view));
    }

    @Override
    public void showStatusMessage(String nowId, int code, String message) {

    }

    @Override
    public void destroy() {
    }
}
