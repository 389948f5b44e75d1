/*
 * Decides, on each load-more request, whether to fetch the next friend page or mark the list as
 * finished.
 */
package com.tordalio.fansclub.module.mine.friend;

class LoadMoreListener implements com.github.jdsjlzx.interfaces.OnLoadMoreListener {
    final FriendFragment fragment;

    LoadMoreListener(FriendFragment friendFragment) {
        this.fragment = friendFragment;
    }

    @Override
    public void onLoadMore() {
        // This uses the last page's size. With 10 or more users, page pageIndex+1 is requested; a
        // last page of 7 sets no-more instead.
        if (fragment.friendBean.getUsers().size() >= 10) {
            fragment.pageIndex += 1;
            fragment.loadFriends();
        } else {
            fragment.rvFriend.setNoMore(true);
        }
    }
}
