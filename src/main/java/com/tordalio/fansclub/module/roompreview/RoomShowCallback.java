package com.tordalio.fansclub.module.roompreview;

import com.tordalio.fansclub.base.ResultCallback;
import com.tordalio.fansclub.entity.RoomBean;

/**
 * Shows the dialog once the room has been fetched, after the dialog first had no room.
 */
class RoomShowCallback extends ResultCallback<RoomBean> {
    final RoomPreviewDialog dialog;

    RoomShowCallback(RoomPreviewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(RoomBean roomBean) {
        // a failed request delivers null; showing again would request the room endlessly
        if (roomBean == null) {
            return;
        }
        // Room must be set before show(); with room still null, show() would fetch again instead
        // of displaying.
        dialog.room = roomBean;
        dialog.show();
    }
}
