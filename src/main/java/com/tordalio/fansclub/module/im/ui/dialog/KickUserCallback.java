/*
 * Receives the reply to the chat-room kick request; onSuccess does nothing, since
 * ChannelUserDialog was already dismissed when the request was sent.
 */
package com.tordalio.fansclub.module.im.ui.dialog;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

class KickUserCallback extends BaseCallback<FcBaseBean<HashMap<String, String>>> {
    final ChannelUserDialog dialog;

    KickUserCallback(ChannelUserDialog channelUserDialog) {
        dialog = channelUserDialog;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<HashMap<String, String>> stringFcBaseBean) {

    }
}
