/*
 * Handles a tap on a hot-list row. It stores the position in currentPosition and opens
 * DetailsActivity for that row's moment id, using the fragment's context.
 */
package com.tordalio.fansclub.module.info;

import android.view.View;

import com.tordalio.fansclub.module.detail.DetailsActivity;

class HotItemClickListener implements com.github.jdsjlzx.interfaces.OnItemClickListener {
    final HomeHotListFragment fragment;

    HotItemClickListener(HomeHotListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        fragment.currentPosition = position;
        int momentId = fragment.feedAdapter.getItems().get(position).getId();
        DetailsActivity.start(fragment.getContext(), momentId);
    }
}
