/*
 * Runs once showRoomContent has entered the chat room, then asks the card to load recent messages
 * into its comments.
 */
package com.tordalio.fansclub.view.card;

import com.tordalio.fansclub.base.ResultCallback;

class HistoryCallback extends ResultCallback<Void> {
    final CardInfoView cardView;

    HistoryCallback(CardInfoView cardInfoView) {
        this.cardView = cardInfoView;
    }

    @Override
    public void onSuccess(Void result) {
        cardView.fetchChatHistory();
    }
}
