/*
 * Loads the home page for the mine screen by calling ClubRepository.getMeHome with a HomeCallback.
 * That callback later hands the result to the view stored here.
 */
package com.tordalio.fansclub.module.mine;

import com.tordalio.fansclub.api.ClubRepository;

public class MinePresenterImpl implements MineContract.MinePresenter {

    MineContract.MineView view;

    MinePresenterImpl(MineContract.MineView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        ClubRepository.getInstance().getMeHome(new HomeCallback(this, view));
    }

    @Override
    public void destroy() {

    }

    @Override
    public void start() {

    }
}
