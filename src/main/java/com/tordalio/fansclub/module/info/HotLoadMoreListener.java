/*
 * On a load-more request for the hot list, asks for the next page only when the last page was
 * full.
 */
package com.tordalio.fansclub.module.info;

class HotLoadMoreListener implements com.github.jdsjlzx.interfaces.OnLoadMoreListener {
    final HomeHotListFragment fragment;

    HotLoadMoreListener(HomeHotListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // For example, a last page of 10 items requests more from lastId, while 3 items sets
        // no-more.
        if (fragment.resourceBean.getMomentList().size() >= 10) {
            fragment.presenter.loadHotFeeds("" + fragment.lastId, 10);
        } else {
            fragment.rvHome.setNoMore(true);
        }
    }
}
