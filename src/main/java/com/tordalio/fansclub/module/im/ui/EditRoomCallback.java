/*
 * Handles a successful update-room request by closing the CreatePartyActivity reached through the
 * RoomSaveCallback. Unlike the create path, the returned room is not read or broadcast.
 */
package com.tordalio.fansclub.module.im.ui;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.entity.RoomBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;

import org.jetbrains.annotations.NotNull;

class EditRoomCallback extends BaseCallback<FcBaseBean<RoomBean>>{
    final RoomSaveCallback parent;

    EditRoomCallback(RoomSaveCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<RoomBean> result) {
        parent.activity.finish();
    }
}
