package com.tordalio.fansclub.module.im.ui.dialog;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;

import e.b.a.d_2;

import java.util.HashMap;

/**
 * Success response is ignored; the dialog is already dismissed before the request.
 */
class KickUserCallback extends BaseCallback<FcBaseBean<HashMap<String, String>>> {
    final ChannelUserDialog dialog;

    KickUserCallback(ChannelUserDialog channelUserDialog) {
        dialog = channelUserDialog;
    }

    @Override
    public void onSuccess(@d_2 FcBaseBean<HashMap<String, String>> stringFcBaseBean) {

    }
}
