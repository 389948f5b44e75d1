/*
 * Fills the like list with the first page returned for onStart's request. It stores the page's
 * last id and the page bean for ZanLoadMoreListener's next call.
 */
package com.tordalio.fansclub.module.detail;

import com.tordalio.fansclub.entity.LikeListBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class ZanListLoadCallback extends BusinessCallback {
    ZanListLoadCallback(ZanListActivity zanListActivity, BaseView baseView) {
        super(baseView);
        this.activity = zanListActivity;
    }

    final ZanListActivity activity;

    @Override
    public void onSuccess(Object o) {
        LikeListBean bean = (LikeListBean) o;
        activity.mAdapter.appendItems(bean.getAttitudeList());
        activity.lastId = bean.getLastId();
        activity.likeListBean = bean;
        // Passes 20, the page size onStart requested, when ending the load.
        activity.lrvZanList.refreshComplete(20);
    }
}
