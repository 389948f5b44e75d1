/*
 * On pull-to-refresh, resets the paging cursor, empties both adapters, then reloads groups and
 * moments.
 */
package com.tordalio.fansclub.module.index.community;

import com.github.jdsjlzx.interfaces.OnRefreshListener;

class RefreshListener implements OnRefreshListener {
    final private FriendFeedListFragment fragment;

    RefreshListener(FriendFeedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // lastId is reset to 0 before the loads below run, and the null checks allow a refresh
        // before either adapter exists.
        fragment.lastId = 0;
        if (fragment.adapter != null) {
            fragment.adapter.clearItems();
        }
        if (fragment.groupAdapter != null) {
            fragment.groupAdapter.clearData();
        }
        fragment.loadGroups();
        fragment.loadMoments();
    }
}
