/*
 * Passes the queried chat-room member count to setOnlineCount, which keeps the shown viewer count
 * no lower than the seated member count.
 */
package com.tordalio.fansclub.view.card;

import android.annotation.SuppressLint;

import com.tordalio.fansclub.base.ResultCallback;

class OnlineCountCallback extends ResultCallback<Integer> {
    final CardInfoView cardView;

    OnlineCountCallback(CardInfoView cardInfoView) {
        this.cardView = cardInfoView;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(Integer result) {
        cardView.setOnlineCount(result);
    }
}
