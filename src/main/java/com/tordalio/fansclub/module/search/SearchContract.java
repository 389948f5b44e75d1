/*
 * Pairs the search presenter and view interfaces. The presenter runs club, user, tag and info
 * searches by keyword with page and pageSize, and the view receives each result through its
 * matching show method.
 */
package com.tordalio.fansclub.module.search;

import com.tordalio.fansclub.entity.SearchClubBean;
import com.tordalio.fansclub.entity.SearchInfoBean;
import com.tordalio.fansclub.entity.SearchTagsBean;
import com.tordalio.fansclub.entity.SearchUsersBean;
import com.draleno.corelib.base.BasePresenter;
import com.draleno.corelib.base.BaseView;

public class SearchContract {
    interface SearchPresenterContract extends BasePresenter {
        void searchClub(String keyword, int page, int pageSize);

        void searchUsers(String keyword, int page, int pageSize);

        void searchTags(String keyword, int page, int pageSize);

        void searchInfo(String keyword, int page, int pageSize);
    }

    /**
     * Each show method takes the whole result bean of one search type.
     */
    interface SearchViewContract extends BaseView<SearchPresenterContract> {
        void showClubs(SearchClubBean clubs);

        void showUsers(SearchUsersBean users);

        void showTags(SearchTagsBean tags);

        void showInfos(SearchInfoBean infos);
    }
}
