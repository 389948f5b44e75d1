/*
 * Handles the HTTP room-info response: it stores the room on the card and shows it, hands the
 * active room id to the card's StringFlagEvent handler when needed, then decides whether the room
 * has ended. A room with no users is marked ended, and if it is still live (status 1) its member
 * number is requested. Any room that is not live, or has been marked ended, gets showRoomEnd.
 */
package com.tordalio.fansclub.view.card;

import android.support.annotation.NonNull;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.entity.RoomBean;
import com.tordalio.fansclub.event.StringFlagEvent;
import com.tordalio.fansclub.http.retrofit.BaseCallback;
import com.tordalio.fansclub.http.retrofit.RetrofitManager;
import com.tordalio.fansclub.module.im.core.IMHelper;

class RoomInfoCallback extends BaseCallback<FcBaseBean<RoomBean>> {
    final CardInfoView cardView;

    RoomInfoCallback(CardInfoView cardInfoView) {
        this.cardView = cardInfoView;
    }

    @Override
    public void onSuccess(@NonNull FcBaseBean<RoomBean> callback) {
        cardView.room = callback.getData();
        cardView.showRoomContent();
        if (cardView.roomId.equals(IMHelper.getInstance().getActiveRoomId()) && !IMHelper.getInstance().isInRoom()) {
            // Called directly instead of posting the event, so only this card reacts. Any restart
            // it posts runs after the ended checks below, and startPlayer returns early for an
            // ended room.
            cardView.onReviceMsg(new StringFlagEvent(IMHelper.getInstance().getActiveRoomId()));
        }
        if (cardView.room.getChatRoomUser() == null || cardView.room.getChatRoomUser().size() == 0) {
            cardView.roomEnded = true;
            if (cardView.room.getStatus() == 1) {
                RetrofitManager.getApiService().getChatRoomUserNum(cardView.roomId).enqueue(new FetchMembersCallback(RoomInfoCallback.this));
            }
        }
        if (cardView.room.getStatus() != 1 || cardView.roomEnded) {
            cardView.showRoomEnd();
        }
    }

}
