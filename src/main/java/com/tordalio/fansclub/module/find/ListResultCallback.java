/*
 * Receives a loaded banner list and hands it to the view held by the owning BannerPresenterImpl
 * through showBanners.
 */
package com.tordalio.fansclub.module.find;

import com.tordalio.fansclub.entity.BannerBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

import java.util.List;

class ListResultCallback extends BusinessCallback {

    final BannerPresenterImpl owner;

    ListResultCallback(BannerPresenterImpl owner, BaseView view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        List<BannerBean> data = (List<BannerBean>) result;
        // Delivers through owner.mView, not through the view passed to super.
        owner.mView.showBanners(data);
    }

}
