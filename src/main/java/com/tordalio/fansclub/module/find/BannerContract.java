/*
 * Pairs the banner presenter and view: the presenter loads carousel banners, and the view receives
 * the finished list through showBanners.
 */
package com.tordalio.fansclub.module.find;

import com.tordalio.fansclub.entity.BannerBean;
import com.draleno.corelib.base.BasePresenter;
import com.draleno.corelib.base.BaseView;

import java.util.List;

public class BannerContract {

    /**
     * Besides the lifecycle calls it inherits from BasePresenter, its only job is to start a
     * banner load.
     */
    interface BannerPresenter extends BasePresenter {

        /**
         * 加载轮播图
         */
        void loadBanners();
    }


    interface BannerView extends BaseView<BannerPresenter> {

        /**
         * 显示轮播结果
         */
        void showBanners(List<BannerBean> list);
    }
}
