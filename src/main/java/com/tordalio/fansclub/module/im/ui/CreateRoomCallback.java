/*
 * Handles a successful create-room request: posts the returned room data to the default EventBus
 * as a RoomEvent, then closes the CreatePartyActivity reached through the RoomSaveCallback that
 * sent the request.
 */
package com.tordalio.fansclub.module.im.ui;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.entity.RoomBean;
import com.tordalio.fansclub.event.RoomEvent;
import com.tordalio.fansclub.http.retrofit.BaseCallback;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

class CreateRoomCallback extends BaseCallback<FcBaseBean<RoomBean>>{

    final RoomSaveCallback parent;

    CreateRoomCallback(RoomSaveCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<RoomBean> result) {
        EventBus.getDefault().post(new RoomEvent(result.getData()));
        parent.activity.finish();
    }
}
