package com.tordalio.fansclub.module.index.community;

import com.github.jdsjlzx.b.g;

class RefreshListener implements g {
    final private FriendFeedListFragment fragment;

    RefreshListener(FriendFeedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.lastId = 0;
        if (fragment.adapter != null) {
            fragment.adapter.a();
        }
        if (fragment.groupAdapter != null) {
            fragment.groupAdapter.a();
        }
        fragment.loadGroups();
        fragment.loadMoments();
    }
}
