/*
 * Opens the detail screen for a tapped row: the click position indexes the topic fragment's
 * adapter items, and that moment's id goes to DetailsActivity.start with the fragment's activity.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.detail.DetailsActivity;
import com.github.jdsjlzx.interfaces.OnItemClickListener;

class ClubTopicItemClickListener implements OnItemClickListener {

    final ClubTopicListFragment fragment;

    ClubTopicItemClickListener(ClubTopicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        MomentListBean item = fragment.adapter.getItems().get(position);
        int id = item.getId();
        DetailsActivity.start(fragment.getActivity(), id);
    }
}
