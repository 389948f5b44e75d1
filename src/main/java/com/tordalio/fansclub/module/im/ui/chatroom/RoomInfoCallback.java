/*
 * Stores the room details from the server response on the activity and then rebuilds the screen
 * from them with setUI.
 */
package com.tordalio.fansclub.module.im.ui.chatroom;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.entity.RoomBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;

import org.jetbrains.annotations.NotNull;

class RoomInfoCallback extends BaseCallback<FcBaseBean<RoomBean>> {
    final ChatRoomActivity activity;

    RoomInfoCallback(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<RoomBean> roomBeanFcBaseBean) {
        // Assigned before setUI is called, since setUI is the step meant to use the stored room
        // info.
        activity.mRoomInfo = roomBeanFcBaseBean.getData();
        //设置UI,根据后台返回信息
        activity.setUI();
    }
}
