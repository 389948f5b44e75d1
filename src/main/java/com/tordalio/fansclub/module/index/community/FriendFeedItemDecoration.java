/*
 * Sets horizontal spacing for items in the fragment's group list: a left inset on the first item
 * and a right inset on the last, both read from dimension resources.
 */
package com.tordalio.fansclub.module.index.community;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tordalio.fansclub.R;

class FriendFeedItemDecoration extends RecyclerView.ItemDecoration {
    final private FriendFeedListFragment fragment;

    FriendFeedItemDecoration(FriendFeedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Position 0 is checked first, so a list with a single item gets only the left inset and
        // no right one.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.left = (int) fragment.getResources().getDimension(R.dimen.wdp15);
        } else if (parent.getChildLayoutPosition(view) == fragment.groupAdapter.getItemCount() - 1) {
            outRect.right = (int) fragment.getResources().getDimension(R.dimen.wdp30);
        } else {
            outRect.left = 0;
        }
    }

}
