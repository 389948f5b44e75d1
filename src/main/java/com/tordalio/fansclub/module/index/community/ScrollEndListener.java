/*
 * Shows the fragment's groupFindLayout only while its horizontal group list is scrolled fully to
 * its right end, and hides it otherwise. The check is repeated on every scroll event of the list
 * this listener is attached to.
 */
package com.tordalio.fansclub.module.index.community;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ScrollEndListener extends RecyclerView.OnScrollListener {
    final private FriendFeedListFragment fragment;

    ScrollEndListener(FriendFeedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Extent plus offset reaching the range means the right edge is in view: extent 300 +
        // offset 700 >= range 1000 gives true. A null group list counts as not at the end, so the
        // layout is hidden.
        boolean scrollEnd = fragment.groupRecyclerView != null &&
                (fragment.groupRecyclerView.computeHorizontalScrollExtent() + fragment.groupRecyclerView.computeHorizontalScrollOffset() >=
                        fragment.groupRecyclerView.computeHorizontalScrollRange());

        if (scrollEnd) {
            fragment.groupFindLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.groupFindLayout.setVisibility(View.GONE);
        }
    }

}
