/*
 * Runs when the comment list scrolls to its end: it either requests the next page of 10 comments
 * from lastId or marks the list as having no more.
 */
package com.tordalio.fansclub.module.detail;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

class LoadMoreListener implements OnLoadMoreListener {
    final DetailsActivity activity;

    LoadMoreListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        if (activity.mCommentBean != null) {
            // A page is fetched only if the last response held at least 10 comments and the
            // adapter holds at least 10, so a last page of 6 ends paging. Before the first
            // response arrives, nothing happens.
            if(activity.mCommentBean.getCommentList().size() >= 10&&activity.mAdapter.getItems().size()>=10)
            {
                activity.mPresenter.loadComments(0, activity.momentId, 10,
                        0, 0, 0, activity.lastId);
            }
            else
            {
                activity.lrvDetails.setNoMore(true);
            }
        }
    }
}
