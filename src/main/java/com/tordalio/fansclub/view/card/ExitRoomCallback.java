package com.tordalio.fansclub.view.card;

import com.tordalio.fansclub.base.ResultCallback;
import com.draleno.corelib.util.LogUtil;

/**
 * Only logs on success. It reads cardView.room, which leaveRoom may already have set to null, so the
 * room id is logged only while the room is still set.
 */
class ExitRoomCallback extends ResultCallback<Void> {
    final CardInfoView cardView;

    ExitRoomCallback(CardInfoView cardInfoView) {
        this.cardView = cardInfoView;
    }

    @Override
    public void onSuccess(Void result) {
        LogUtil.error(CardInfoView.TAG, "exitChatRoom success:"
                + (cardView.room != null ? cardView.room.getRoomId() : null));
    }
}
