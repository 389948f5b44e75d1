/*
 * Handles a tap on an info-list row. It stores the position in selectedPosition, which the share
 * and detail events later match against, and opens DetailsActivity for that row's id.
 */
package com.tordalio.fansclub.module.info;

import android.view.View;

import com.tordalio.fansclub.module.detail.DetailsActivity;

class InfoItemClickListener implements com.github.jdsjlzx.interfaces.OnItemClickListener {
    final InfoFragment fragment;

    InfoItemClickListener(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        fragment.selectedPosition = position;
        int momentId = fragment.adapter.getItems().get(position).getId();
        DetailsActivity.start(fragment.getActivity(), momentId);
    }
}
