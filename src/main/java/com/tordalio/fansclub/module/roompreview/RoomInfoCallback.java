/*
 * Adapts the room-info request to a ResultCallback: success forwards the response's RoomBean. An
 * error is first handled by the base class and then forwards null through onSuccess, so receivers
 * must treat null as a failed lookup.
 */
package com.tordalio.fansclub.module.roompreview;

import com.tordalio.fansclub.base.ResultCallback;
import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.entity.RoomBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;

class RoomInfoCallback extends BaseCallback<FcBaseBean<RoomBean>> {
    final RoomPreviewDialog dialog;
    final ResultCallback<RoomBean> callback;

    RoomInfoCallback(RoomPreviewDialog dialog, ResultCallback<RoomBean> callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onSuccess(@org.jetbrains.annotations.NotNull FcBaseBean<RoomBean> o) {
        RoomBean roomBean = o.getData();
        callback.onSuccess(roomBean);
    }

    @Override
    public void onError(Throwable t, int errorCode, String errorMsg) {
        super.onError(t, errorCode, errorMsg);
        callback.onSuccess(null);
    }
}
