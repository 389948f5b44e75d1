/*
 * Pairs the presenter and view interfaces used by the feed screens. The presenter fetches pages
 * from a starting lastId with a page size, and the view receives each page through showResource or
 * is told to stop loading.
 */
package com.tordalio.fansclub.module.info;

import com.tordalio.fansclub.entity.ResouseBean;
import com.draleno.corelib.base.BasePresenter;
import com.draleno.corelib.base.BaseView;

public class FeedContract {
    interface Presenter extends BasePresenter {

        void loadAttentionFeeds(String lastId, int pageSize);

        void loadFeedsByType(String lastId, int pageSize, String type);

        void loadHotFeeds(String lastId, int pageSize);
    }

    interface View2 extends BaseView<Presenter> {

        void showResource(ResouseBean resources);

        void stopLoading();
    }
}
