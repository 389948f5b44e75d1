/*
 * Takes the invite code and download URL from the response's data map by key and hands both to the
 * invite list adapter; a missing key yields null.
 */
package com.tordalio.fansclub.module.im.ui;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

/**
 * 邀请码回调
 */
class InviteCodeCallback extends BaseCallback<FcBaseBean<HashMap<String, String>>> {
    final InviteJoinChatRoomAct act;

    InviteCodeCallback(InviteJoinChatRoomAct act) {
        this.act = act;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<HashMap<String, String>> response) {
        String InviteCode = response.getData().get("inviteCode");
        String Url = response.getData().get("downloadUrl");
        act.mAdapter.setInviteInfo(InviteCode, Url);
    }
}
