/*
 * Handles the audio permission answer started by the card's onClick. Without permission a toast
 * asks the user to grant it again. With permission, a room of 8 or more members is reopened only
 * if it is the room the user is already in; otherwise a full-room toast shows. Smaller rooms are
 * entered by id with the card's room data.
 */
package com.tordalio.fansclub.view.card;

import com.tordalio.fansclub.base.ResultCallback;
import com.tordalio.fansclub.module.im.core.IMHelper;
import com.draleno.corelib.util.ToastUtils2;

class JoinRoomCallback extends ResultCallback<Boolean> {
    final CardInfoView cardView;

    JoinRoomCallback(CardInfoView cardInfoView) {
        this.cardView = cardInfoView;
    }

    @Override
    public void onSuccess(Boolean result) {
        if (result) {
            if (cardView.memberAdapter.getMemberCount() >= 8) {
                if (IMHelper.getInstance().isInRoom() && cardView.roomId.equals(IMHelper.getInstance().getCurrentRoom().getRoomId())) {
                    IMHelper.getInstance().openChatRoom(cardView.getContext(), cardView.room);
                } else {
                    ToastUtils2.showToast(cardView.getContext(), "聚会已经满员啦~");
                }
                return;
            }
            IMHelper.getInstance().enterRoomById(cardView.getContext(), cardView.roomId, cardView.room);
        } else {
            ToastUtils2.showToast(cardView.getContext(), "连麦需要获取您的录音权限、通话监听，请重新授权！");
        }
    }
}
