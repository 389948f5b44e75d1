package com.tordalio.fansclub.module.club.recommend;

import com.tordalio.fansclub.entity.ClubBean;
import com.draleno.corelib.base.BasePresenter;
import com.draleno.corelib.base.BaseView;

/**
 * 推荐俱乐部MVP: one page of a category's clubs.
 */
public class RecommendContract {
    /**
     * The view receives each loaded page of clubs; the presenter fetches it.
     */
    interface RecommendView extends BaseView<RecommendPresenter> {
        /**
         * Called with one page of the current category's clubs.
         */
        void showClubs(ClubBean clubBean);
    }

    interface RecommendPresenter extends BasePresenter {
        /**
         * Loads a page of clubs; param carries the category id.
         */
        void loadClubs(String startId, String categoryId, int pageSize, String param);
    }
}
