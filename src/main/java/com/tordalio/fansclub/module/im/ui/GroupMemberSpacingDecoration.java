/*
 * Adds top spacing to the member list: wdp5 above adapter position 1, wdp25 above position 2, and
 * none for any other position.
 */
package com.tordalio.fansclub.module.im.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tordalio.fansclub.R;

class GroupMemberSpacingDecoration extends RecyclerView.ItemDecoration {

    final NIMGroupMemberActivity activity;

    GroupMemberSpacingDecoration(NIMGroupMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view not yet bound to the adapter reports position -1, which falls through to no
        // offset.
        if (parent.getChildAdapterPosition(view) == 2) {
            outRect.top = (int) activity.getResources().getDimension(R.dimen.wdp25);
        } else if (parent.getChildAdapterPosition(view) == 1) {
            outRect.top = (int) activity.getResources().getDimension(R.dimen.wdp5);
        } else {
            outRect.top = 0;
        }

    }
}
