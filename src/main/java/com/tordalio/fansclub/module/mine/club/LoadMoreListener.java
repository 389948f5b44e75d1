package com.tordalio.fansclub.module.mine.club;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

/**
 * Treats a page smaller than pageSize as the last one. For example, 20 items fetch again from
 * lastId, while 7 items stop paging.
 */
class LoadMoreListener implements OnLoadMoreListener {

    final MyClubActivity activity;

    LoadMoreListener(final MyClubActivity activity) {
         this.activity=activity;
    }

    @Override
    public void onLoadMore() {
        // mClubBean is null until the first page arrives; a load-more before then does nothing.
        if(activity.mClubBean == null) {
            return;
        }
        if(activity.mClubBean.getClubList().size() >= activity.pageSize) {
            activity.mPresenter.loadClubs(activity.userId,activity.lastId,activity.pageSize);
        } else {
            activity.rvClubMine.setNoMore(true);
        }
    }
}
