/*
 * Receives the server's reply to saving a joined channel's chat id. A success needs no action, and
 * failures get only BaseCallback's default handling.
 */
package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

class ReportAvChatIdCallback extends BaseCallback<FcBaseBean<HashMap<String, String>>> {
    final AvChatJoinCallback parent;

    ReportAvChatIdCallback(AvChatJoinCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<HashMap<String, String>> hashMapFcBaseBean) {
    }
}
