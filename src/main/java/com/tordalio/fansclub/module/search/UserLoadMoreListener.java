/*
 * Asks for the next page of users when the last page was full, and otherwise tells the list there
 * is nothing more.
 */
package com.tordalio.fansclub.module.search;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

class UserLoadMoreListener implements OnLoadMoreListener {
    final SearchUserFragment fragment;

    UserLoadMoreListener(SearchUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // info holds the last page, and 20 counts as full. For example, 20 results go on to page +
        // 1, while 7 results end paging.
        if (fragment.info.getList().size() >= 20) {
            fragment.page++;
            fragment.presenter.searchUsers(SearchUserFragment.keyword, fragment.page, fragment.pageSize);
        } else {
            fragment.rvRecommend.setNoMore(true);
        }
    }
}
