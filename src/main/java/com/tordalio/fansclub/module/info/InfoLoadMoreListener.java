/*
 * On load-more, requests the next page of the current type only when the last page was full.
 */
package com.tordalio.fansclub.module.info;

class InfoLoadMoreListener implements com.github.jdsjlzx.interfaces.OnLoadMoreListener {
    final InfoFragment fragment;

    InfoLoadMoreListener(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // For example, a last page of 10 items asks for more from lastId, while 6 items sets
        // no-more.
        if (fragment.bean.getMomentList().size() >= 10) {
            fragment.presenter.loadFeedsByType("" + fragment.lastId , 10 , fragment.type);
        } else {
            fragment.rvHome.setNoMore(true);
        }
    }
}
