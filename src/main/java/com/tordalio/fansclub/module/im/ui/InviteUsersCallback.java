/*
 * Handles one page of the invite friend list: page 1 replaces the users and toggles the empty
 * view, later pages append, and each success moves the page counter on for the next request.
 */
package com.tordalio.fansclub.module.im.ui;

import android.view.View;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.entity.FriendBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;

import org.jetbrains.annotations.NotNull;

class InviteUsersCallback extends BaseCallback<FcBaseBean<FriendBean>> {
    final InviteJoinChatRoomAct act;

    InviteUsersCallback(InviteJoinChatRoomAct act) {
        this.act = act;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<FriendBean> listFcBaseBean) {
        if (act.page == 1) {
            act.mUsers = listFcBaseBean.getData().getUsers();
            // The empty view shows only when the server's total is zero or less.
            if (listFcBaseBean.getData().getTotalNum() <= 0 && act.page == 1) {
                act.llNone.setVisibility(View.VISIBLE);
            } else {
                act.llNone.setVisibility(View.GONE);
            }
        } else {
            act.mUsers.addAll(listFcBaseBean.getData().getUsers());
        }
        // The refresh or load-more indicator is closed with the count; an empty page also ends
        // loading more.
        if (listFcBaseBean.getData().getUsers().size() <= 0) {
            act.rvUsers.refreshComplete(0);
            act.rvUsers.setNoMore(true);
            act.rvUsers.setLoadMoreEnabled(false);
        }else{
            act.rvUsers.refreshComplete(listFcBaseBean.getData().getUsers().size());
        }

        act.mAdapter.notifyDataSetChanged();
        // The page moves on after every success, so a 20-user first page leaves page at 2.
        act.page++;
    }

    @Override
    public void onError(Throwable e, int errCode, String msg) {
        super.onError(e, errCode, msg);
        // Errors close the indicator but keep the page, so the same page is asked for again.
        act.rvUsers.refreshComplete(0);
    }
}
