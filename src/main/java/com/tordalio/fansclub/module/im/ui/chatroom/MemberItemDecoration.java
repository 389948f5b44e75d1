package com.tordalio.fansclub.module.im.ui.chatroom;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tordalio.fansclub.R;

/**
 * Adds a bottom gap of R.dimen.wdp20 under the first four items of the member list.
 */
class MemberItemDecoration extends RecyclerView.ItemDecoration {
    int spacing ;

    final ChatRoomActivity activity;

    MemberItemDecoration(ChatRoomActivity activity) {
        this.activity = activity;
        spacing = activity.getResources().getDimensionPixelOffset(R.dimen.wdp20);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        // Positions 0 to 3 get the gap and later ones get 0; RecyclerView.NO_POSITION (-1) is also
        // below 4, so such a view gets the gap too.
        outRect.bottom = pos<4?spacing:0;
    }
}
