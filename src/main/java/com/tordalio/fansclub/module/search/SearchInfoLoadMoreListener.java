/*
 * Requests the next page of info results when the list reaches its end, or tells the list there is
 * no more.
 */
package com.tordalio.fansclub.module.search;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

class SearchInfoLoadMoreListener implements OnLoadMoreListener {
    final SearchInfoFragment fragment;

    SearchInfoLoadMoreListener(SearchInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // A result list of 10 or more entries bumps page and searches again; 9 or fewer stops
        // paging.
        if (fragment.info.getList().size() >= 10) {
            fragment.page++;
            fragment.presenter.searchInfo(SearchInfoFragment.keyword, fragment.page, fragment.pageSize);
        } else {
            fragment.rvInfo.setNoMore(true);
        }
    }
}
