/*
 * Reloads the friend list from page 1. It clears the adapter first, so the new first page is not
 * appended after the old items.
 */
package com.tordalio.fansclub.module.mine.friend;

class RefreshListener implements com.github.jdsjlzx.interfaces.OnRefreshListener {
    final FriendFragment fragment;

    RefreshListener(FriendFragment friendFragment) {
        this.fragment = friendFragment;
    }

    @Override
    public void onRefresh() {
        fragment.pageIndex = 1;
        fragment.adapter.clearItems();
        fragment.loadFriends();
    }
}
