/*
 * Appends each further page of likers to the list. It records the page's last id and the page
 * bean, which ZanLoadMoreListener reads for its next request and its stop check.
 */
package com.tordalio.fansclub.module.detail;

import com.tordalio.fansclub.entity.LikeListBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class LikeListLoadCallback extends BusinessCallback {
    LikeListLoadCallback(ZanLoadMoreListener zanLoadMoreListener, BaseView baseView) {
        super(baseView);
        this.loadMoreListener = zanLoadMoreListener;
    }

    final ZanLoadMoreListener loadMoreListener;

    @Override
    public void onSuccess(Object o) {
        LikeListBean bean = (LikeListBean) o;
        loadMoreListener.activity.mAdapter.appendItems(bean.getAttitudeList());
        loadMoreListener.activity.lastId = bean.getLastId();
        loadMoreListener.activity.likeListBean = bean;
        // Ends the loading footer, passing the page size of 20.
        loadMoreListener.activity.lrvZanList.refreshComplete(20);
    }
}
