/*
 * Pull-to-refresh for the hot list: clears the adapter, redraws through the wrapper adapter, then
 * requests the first page with lastId "0" and 10 items.
 */
package com.tordalio.fansclub.module.info;

class HotRefreshListener implements com.github.jdsjlzx.interfaces.OnRefreshListener {
    final HomeHotListFragment fragment;

    HotRefreshListener(HomeHotListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.feedAdapter.clearItems();
        fragment.wrapperAdapter.notifyDataSetChanged();
        fragment.presenter.loadHotFeeds("0", 10);
    }
}
