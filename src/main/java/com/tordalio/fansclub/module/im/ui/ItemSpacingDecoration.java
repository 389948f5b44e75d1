/*
 * Adds a top gap above RecyclerView rows, reading the gap size through the resources of the
 * CreatePartyActivity it holds.
 */
package com.tordalio.fansclub.module.im.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

import com.tordalio.fansclub.R;

class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    final CreatePartyActivity activity;

    ItemSpacingDecoration(CreatePartyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        super.getItemOffsets(outRect, itemPosition, parent);
        // Positions 0 to 3 get no top gap and position 4 onward gets wdp15, so the first four
        // items sit flush.
        outRect.top = itemPosition > 3 ? activity.getResources().getDimensionPixelOffset(R.dimen.wdp15) : 0;
    }
}
