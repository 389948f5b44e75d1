/*
 * Asks for the next page of moments when the list reaches its end. The last page stored in mBean
 * decides whether more may exist.
 */
package com.tordalio.fansclub.module.mine.page;

import com.tordalio.fansclub.view.PullZoomListView;

class LoadMoreListener implements PullZoomListView.OnLoadMoreListener {
    final PersonPageActivity activity;

    LoadMoreListener(PersonPageActivity personPageActivity) {
        activity = personPageActivity;
    }

    @Override
    public void onLoadMore() {
        if (activity.mBean != null) {
            // Only a full page of 10 means more moments may follow
            if (activity.mBean.getMomentList().size() >= 10) {
                // Clearing mBean makes later onLoadMore calls do nothing until mBean is set again,
                // so repeated triggers send no second request.
                activity.mBean = null;
                activity.mPresenter.loadMomentList(activity.userId, activity.lastId, 10);
            } else {
                // For example, a last page of 7 moments marks the list as having no more.
                activity.list.setNoMore(true);
            }
        }
    }
}
