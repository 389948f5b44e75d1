/*
 * Receives the server's reply to the room-destroy request made after a failed channel join.
 * shouldShowError answers false for every failure, and a successful reply needs no action.
 */
package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

class CloseRoomHttpCallback extends BaseCallback<FcBaseBean<HashMap<String, String>>> {
    final AvChatJoinCallback parent;

    CloseRoomHttpCallback(AvChatJoinCallback parent) {
        this.parent = parent;
    }

    @Override
    protected boolean shouldShowError(Throwable t, int code, String msg) {
        return false;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<HashMap<String, String>> hashMapFcBaseBean) {
    }
}
