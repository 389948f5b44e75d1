/*
 * Receives a selected index through IntCallback and stores it in the fragment's position field,
 * the same field the feed item click listener sets.
 */
package com.tordalio.fansclub.module.tags;

import com.tordalio.fansclub.module.IntCallback;

class TagsFeedPageChangeListener implements IntCallback {
    final TagsFeedListFragment fragment;

    TagsFeedPageChangeListener(TagsFeedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(int position) {
        fragment.position = position;
    }
}
