/*
 * Handles a tap on an attention-feed row. It stores the tapped position in the fragment's
 * currentPosition, then opens DetailsActivity with the id of the item at that adapter position.
 */
package com.tordalio.fansclub.module.info;

import android.view.View;

import com.tordalio.fansclub.module.detail.DetailsActivity;

class AttentionItemClickListener implements com.github.jdsjlzx.interfaces.OnItemClickListener {
    final AttantionFeedListFragment fragment;

    AttentionItemClickListener(AttantionFeedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        fragment.currentPosition = position;
        int momentId = fragment.feedAdapter.getItems().get(position).getId();
        DetailsActivity.start(fragment.getActivity(), momentId);
    }
}
