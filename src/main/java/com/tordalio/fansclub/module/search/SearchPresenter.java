/*
 * Sends each kind of search (clubs, tags, users and topics) to ClubRepository with the caller's
 * keyword, page and page size. Each request gets a callback that holds this presenter and its
 * view, so the result reaches the view. start and destroy do nothing, and the view is the only
 * state kept.
 */
package com.tordalio.fansclub.module.search;

import com.tordalio.fansclub.module.search.SearchContract.SearchPresenterContract;
import com.tordalio.fansclub.module.search.SearchContract.SearchViewContract;
import com.tordalio.fansclub.api.ClubRepository;

public class SearchPresenter implements SearchPresenterContract {
    SearchViewContract view;

    public SearchPresenter(SearchViewContract view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void searchClub(String keyword, int currPage, int pageSize) {
        ClubRepository.getInstance().searchClubs(keyword, currPage, pageSize,
                new SearchClubCallback(this, view));
    }

    @Override
    public void searchTags(String keyword, int currPage, int pageSize) {
        ClubRepository.getInstance().searchTags(keyword, currPage, pageSize,
                new SearchTagCallback(this, view));
    }

    @Override
    public void searchUsers(String keyword, int currPage, int pageSize) {
        ClubRepository.getInstance().searchUsers(keyword, currPage, pageSize,
                new SearchUserCallback(this, view));
    }

    @Override
    public void searchInfo(String keyword, int currPage, int pageSize) {
        // searchInfo queries topics, and its result reaches the view through showInfos.
        ClubRepository.getInstance().searchTopics(keyword, currPage, pageSize,
                new SearchInfoCallback(this, view));
    }
}
