/*
 * On scroll-to-end, asks for another page only if bean's club list holds 15 or more entries, the
 * page size that getClubList requests. Otherwise it tells the list there is no more.
 */
package com.tordalio.fansclub.module.login;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

class LoadMoreListener implements OnLoadMoreListener {
    final ChooseClubActivity activity;

    LoadMoreListener(ChooseClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        if (activity.bean.getClubList().size() >= 15) {
            activity.getClubList();
        } else {
            activity.rvChooseClub.setNoMore(true);
        }
    }
}
