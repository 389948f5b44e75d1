/*
 * Receives the recent chat-room messages loaded by fetchChatHistory and appends them all to the
 * card's auto-scrolling comment list in one call.
 */
package com.tordalio.fansclub.view.card;

import com.tordalio.fansclub.base.ResultCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

class MessagesCallback extends ResultCallback<List<ChatRoomMessage>> {
    final CardInfoView cardView;

    MessagesCallback(CardInfoView cardInfoView) {
        this.cardView = cardInfoView;
    }

    @Override
    public void onSuccess(List<ChatRoomMessage> result) {
        cardView.commentsView.addMessages(result);
    }
}
