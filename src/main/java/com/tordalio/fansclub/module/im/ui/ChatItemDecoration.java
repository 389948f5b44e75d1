/*
 * Spaces chat list items: every row gets the same top gap, and the final row also gets a larger
 * bottom gap.
 */
package com.tordalio.fansclub.module.im.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

import com.tordalio.fansclub.R;

/**
 * 聊天列表条目间距
 */
class ChatItemDecoration extends RecyclerView.ItemDecoration {
    int topOffset;
    int bottomOffset;
    final NIMChatActivity activity;

    ChatItemDecoration(NIMChatActivity activity) {
        this.activity = activity;
        // Both offsets are resolved to pixels once, when the decoration is created.
        topOffset = activity.getResources().getDimensionPixelOffset(R.dimen.wdp15);
        bottomOffset = activity.getResources().getDimensionPixelOffset(R.dimen.wdp85);
    }

    @Override
    public void getItemOffsets(Rect outRect, int adapterPosition, RecyclerView parent) {
        super.getItemOffsets(outRect, adapterPosition, parent);
        outRect.top = topOffset;
        // With 10 items only position 9 gets the bottom gap; super has already zeroed the rect for
        // the others.
        if (adapterPosition == activity.mAdapter.getItemCount() - 1) {
            outRect.bottom = bottomOffset;
        }
    }
}
