package com.tordalio.fansclub.module.im.ui.chatroom;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tordalio.fansclub.R;

/**
 * Sets the spacing around chat room message items: a top margin on each item, extra room under the
 * last one, and room for the game panel above the first.
 */
class MessageItemDecoration extends RecyclerView.ItemDecoration {
    int bottomSpacing;
    final int topMargin;

    final ChatRoomActivity activity;

    MessageItemDecoration(ChatRoomActivity activity, int topMargin) {
        this.activity = activity;
        this.topMargin = topMargin;
        bottomSpacing = activity.getResources().getDimensionPixelOffset(R.dimen.wdp86);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The last-item check comes first, so in a one-message list position 0 gets bottomSpacing
        // and keeps topMargin on top even while the game panel is visible.
        int pos = parent.getChildAdapterPosition(view);
        outRect.top = topMargin;
        if (pos == activity.mChatRoomAdapter.getItemCount() - 1) {
            outRect.bottom = bottomSpacing;
        } else if (pos == 0 && activity.rlGamePanel.getVisibility() == View.VISIBLE) {
            //游戏面板
            outRect.top = activity.rlGamePanel.getHeight();
        }
    }
}
