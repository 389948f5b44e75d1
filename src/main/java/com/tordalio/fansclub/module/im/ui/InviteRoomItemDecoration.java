package com.tordalio.fansclub.module.im.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Adds 126 dp of bottom space under one list child on the invite screen.
 */
class InviteRoomItemDecoration extends RecyclerView.ItemDecoration {
    final InviteJoinChatRoomAct act;

    InviteRoomItemDecoration(InviteJoinChatRoomAct act) {
        this.act = act;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // The match is against mAdapter's item count, one past its last index: with 5 items, only
        // the child at adapter position 5 gets the space.
        if (position == act.mAdapter.getItemCount()) {
            //最后一个，应该加一个高度
            outRect.bottom = DensityUtil.dp2px(126);
        }
    }
}
