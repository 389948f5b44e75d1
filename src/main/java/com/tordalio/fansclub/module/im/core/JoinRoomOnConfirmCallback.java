/*
 * Continues a room entry after a yes/no confirmation. A true result calls helper.enterRoom with
 * the stored context, room id, room and callback, while false does nothing and the callback is not
 * called.
 */
package com.tordalio.fansclub.module.im.core;

import android.content.Context;

import com.tordalio.fansclub.base.ResultCallback;
import com.tordalio.fansclub.entity.RoomBean;

class JoinRoomOnConfirmCallback extends ResultCallback<Boolean> {
    final IMHelper helper;
    final Context context;
    final String roomId;
    final RoomBean room;
    final ResultCallback callback;

    JoinRoomOnConfirmCallback(IMHelper helper, Context context, String roomId, RoomBean room, ResultCallback callback) {
        this.helper = helper;
        this.context = context;
        this.roomId = roomId;
        this.room = room;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Boolean value) {
        // A null Boolean would throw NullPointerException when unboxed here.
        if (value)
            helper.enterRoom(context, roomId, room, callback);
    }
}
