/*
 * Hides the fragment's floating button while the list moves and shows it again once scrolling
 * stops.
 */
package com.tordalio.fansclub.module.club.feed;

import android.support.v7.widget.RecyclerView;

class SelectedScrollListener extends RecyclerView.OnScrollListener {
    final ClubSelectedFragment selectedFragment;

    SelectedScrollListener(ClubSelectedFragment selectedFragment) {
        this.selectedFragment = selectedFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Reads the view's current scroll state instead of newState. Both dragging and settling
        // count as non-idle and hide the button.
        if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            selectedFragment.hideFab(selectedFragment.fab);
        } else {
            selectedFragment.showFab(selectedFragment.fab);
        }
    }
}
