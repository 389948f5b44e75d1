/*
 * Delivers the group list reply to FriendFeedListFragment. On success the inner GroupListBean is
 * unwrapped and passed to bindGroups; on error the base class handling runs first, then the list's
 * refresh indicator is stopped and the error text is shown as a toast.
 */
package com.tordalio.fansclub.module.index.community;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.entity.GroupListBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;

import org.jetbrains.annotations.NotNull;

class FriendGroupCallback extends BaseCallback<FcBaseBean<GroupListBean>> {
    final  FriendFeedListFragment fragment;
    @Override public void onSuccess(@NotNull FcBaseBean<GroupListBean> data) {
        GroupListBean response = data.getData();
        fragment.bindGroups(response);
    }

    @Override public void onError(Throwable t, int errorCode, @NotNull String errorInfo) {
        super.onError(t, errorCode, errorInfo);
        fragment.rvInfo.refreshComplete(0);
        fragment.showToast(errorInfo);
    }

    FriendGroupCallback(FriendFeedListFragment friendFeedListFragment) {
        this.fragment =  friendFeedListFragment;
    }
}
