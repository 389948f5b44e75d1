/*
 * Copies a position reported through IntCallback into the fragment's currentPosition, the same
 * field the item click listener sets.
 */
package com.tordalio.fansclub.module.info;

import com.tordalio.fansclub.module.IntCallback;

class AttentionPositionListener implements IntCallback {
    final AttantionFeedListFragment fragment;

    AttentionPositionListener(AttantionFeedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(int position) {
        fragment.currentPosition = position;
    }
}
