/*
 * Receives one page of the friend list and applies it to FriendFragment. It stores the response,
 * appends the users to the adapter, ends the list's loading state, then toggles the empty view and
 * the attention badge. On error it still ends the loading state, with a count of 0.
 */
package com.tordalio.fansclub.module.mine.friend;

import android.view.View;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.entity.FriendBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;

class FriendCallback extends BaseCallback<FcBaseBean<FriendBean>> {
    final FriendFragment fragment;

    FriendCallback(FriendFragment friendFragment) {
        this.fragment = friendFragment;
    }

    @Override
    public void onSuccess(@org.jetbrains.annotations.NotNull FcBaseBean<FriendBean> friendBeanFcBaseBean) {
        // The stored response is later read by LoadMoreListener to judge whether another page
        // exists.
        fragment.friendBean = friendBeanFcBaseBean.getData();
        fragment.attentionCount = fragment.friendBean.getAttentionNum();
        fragment.adapter.appendItems(fragment.friendBean.getUsers());
        // This page's own user count is reported, not the adapter's accumulated total.
        fragment.rvFriend.refreshComplete(friendBeanFcBaseBean.getData().getUsers().size());
        // The check uses the adapter's accumulated items rather than this page, so an empty later
        // page keeps the list visible.
        if (fragment.adapter.getItems().size() == 0) {
            fragment.llNone.setVisibility(View.VISIBLE);
        } else {
            fragment.llNone.setVisibility(View.GONE);
        }
        // A count of 0 or less hides the badge. A count of 3, for example, shows "3".
        if (fragment.attentionCount > 0) {
            fragment.tvUnreadCount.setVisibility(View.VISIBLE);
            fragment.tvUnreadCount.setText(fragment.attentionCount + "");
        } else {
            fragment.tvUnreadCount.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onError(Throwable throwable, int errorCode, String message) {
        super.onError(throwable, errorCode, message);
        fragment.rvFriend.refreshComplete(0);
    }
}
