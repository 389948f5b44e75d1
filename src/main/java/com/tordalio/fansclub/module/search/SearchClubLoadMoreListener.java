/*
 * Requests the next page of club results when the list reaches its end, or tells the list there is
 * no more.
 */
package com.tordalio.fansclub.module.search;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

class SearchClubLoadMoreListener implements OnLoadMoreListener {
    final SearchClubFragment fragment;

    SearchClubLoadMoreListener(SearchClubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // A result list of 20 or more entries bumps page and searches again; 19 or fewer stops
        // paging.
        if (fragment.data.getList().size() >= 20) {
            fragment.page++;
            fragment.presenter.searchClub(SearchClubFragment.keyword, fragment.page, fragment.pageSize);
        } else {
            fragment.rvRecommend.setNoMore(true);
        }
    }
}
