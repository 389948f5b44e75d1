/*
 * Spaces the rows of the card's four-column member grid, reading the gap size from the card's
 * resources and leaving the first four cells flush.
 */
package com.tordalio.fansclub.view.card;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tordalio.fansclub.R;

class RoomItemDecoration extends RecyclerView.ItemDecoration {
    final CardInfoView cardView;

    RoomItemDecoration(CardInfoView cardInfoView) {
        this.cardView = cardInfoView;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        // Views being removed or not yet bound report a negative position and keep the offsets the
        // superclass set; for example, position 4 is the first cell of row two and gets the gap.
        if (pos < 0) return;
        // rows after the first (4 per row) get a top gap
        outRect.top = pos > 3 ? cardView.getResources().getDimensionPixelOffset(R.dimen.wdp15) : 0;
    }
}
