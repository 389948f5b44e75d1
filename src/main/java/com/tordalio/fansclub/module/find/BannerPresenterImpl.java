/*
 * Presenter that asks the club repository for banners, handing it a ListResultCallback built from
 * itself and the view; its start and destroy hooks do nothing.
 */
package com.tordalio.fansclub.module.find;

import com.tordalio.fansclub.api.ClubRepository;

public class BannerPresenterImpl implements BannerContract.BannerPresenter {

    BannerContract.BannerView mView;

    BannerPresenterImpl(BannerContract.BannerView mView) {
        this.mView = mView;
    }

    @Override
    public void loadBanners() {
        ClubRepository.getInstance().getBanners(new ListResultCallback(this, mView));
    }

    @Override
    public void destroy() {

    }

    @Override
    public void start() {

    }
}
