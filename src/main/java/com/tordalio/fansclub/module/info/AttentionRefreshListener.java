/*
 * On pull-to-refresh, empties the attention list, redraws it through the wrapper adapter, and
 * requests the first page again with lastId "0" and 10 items.
 */
package com.tordalio.fansclub.module.info;

class AttentionRefreshListener implements com.github.jdsjlzx.interfaces.OnRefreshListener {
    final AttantionFeedListFragment fragment;

    AttentionRefreshListener(AttantionFeedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Without a presenter nothing is cleared, so the old rows stay on screen.
        if (fragment.presenter != null) {
            fragment.feedAdapter.clearItems();
            fragment.wrapperAdapter.notifyDataSetChanged();
            fragment.presenter.loadAttentionFeeds("0", 10);
        }
    }
}
