package com.tordalio.fansclub.module.home;

import com.tordalio.fansclub.api.ClubRepository;

/**
 * Sends status requests through ClubRepository; each callback puts the returned resource on the
 * view held here.
 */
public class HomeResousePresenter implements HomeContracts.HomeStatusView {

    HomeContracts.HomeResourceView view;

    HomeResousePresenter(HomeContracts.HomeResourceView view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void updateStatus(String nowId, int type) {
        // updateStatus maps to the repository's cancel request.
        ClubRepository.getInstance().cancelRequest(nowId, type, new CancelRequestCallback(this, view));
    }

    @Override
    public void showStatus(String nowId, int type) {
        // showStatus maps to the repository's delete request, not to any display step.
        ClubRepository.getInstance().deleteRequest(nowId, type, new DeleteRequestCallback(this, view));
    }

    @Override
    public void showStatusMessage(String nowId, int code, String message) {

    }

    @Override
    public void destroy() {
    }
}
