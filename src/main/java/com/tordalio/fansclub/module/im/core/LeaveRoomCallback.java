/*
 * Completes a leave for LeaveRoomHttpCallback once the RTC room is left. On success it reports
 * true to the optional caller callback, resets the room's seat to 0, may show the room detail
 * dialog, and posts room-info and current-card-room events. On error it forwards the error after
 * the base handling.
 */
package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.base.ResultCallback;
import com.tordalio.fansclub.event.RoomInfoEvent;
import com.tordalio.fansclub.event.StringFlagEvent;
import com.tordalio.fansclub.module.im.ui.dialog.RoomDetailDialog;

import org.greenrobot.eventbus.EventBus;

class LeaveRoomCallback extends ResultCallback<Void> {
    final LeaveRoomHttpCallback parent;

    LeaveRoomCallback(LeaveRoomHttpCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Void aVoid) {
        if (parent.callback != null)
            parent.callback.onSuccess(true);
        // The seat is reset only after the caller has been notified, so during onSuccess the
        // caller still sees the old position on the room.
        parent.room.setPosition(0);
        // The room detail dialog is shown only when notifyUi is false.
        if (!parent.notifyUi) {
            RoomDetailDialog.Companion.showRoomDetail(parent.room);
        }
        EventBus.getDefault().post(new RoomInfoEvent(parent.room));
        EventBus.getDefault().post(new StringFlagEvent(parent.helper.currentCardRoomId));
    }

    @Override
    public void onError(int errorCode, Throwable exception) {
        super.onError(errorCode, exception);
        if (parent.callback != null)
            parent.callback.onError(errorCode, exception);
    }
}
