/*
 * Adds left spacing to the tag strip's items. The first item gets the wdp20 dimension, later items
 * get wdp10, and a view with no adapter position (RecyclerView.NO_POSITION, -1) gets none.
 */
package com.tordalio.fansclub.module.im.ui.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;

class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    final FindAllGroupHeader header;
    final BaseViewHolder holder;

    ItemSpacingDecoration(FindAllGroupHeader header, BaseViewHolder holder) {
        this.header = header;
        this.holder = holder;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = holder.getContext().getResources().getDimensionPixelOffset(R.dimen.wdp20);
        } else if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = holder.getContext().getResources().getDimensionPixelOffset(R.dimen.wdp10);
        } else {
            // Sets left explicitly so a view without a position gets no inset.
            outRect.left = 0;
        }
    }
}
