/*
 * Opens the detail screen for a tapped moment in the tag feed, taking the moment's id from the
 * adapter item at that position.
 */
package com.tordalio.fansclub.module.tags;

import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.detail.DetailsActivity;
import com.github.jdsjlzx.interfaces.OnItemClickListener;

class TagsFeedItemClickListener implements OnItemClickListener {
    final TagsFeedListFragment fragment;

    TagsFeedItemClickListener(TagsFeedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped index is stored in the fragment's position field before leaving.
        // TagsFeedPageChangeListener updates the same field.
        fragment.position = position;
        // Each item is cast to MomentListBean, so the adapter must hold only that type.
        MomentListBean data = (MomentListBean) fragment.adapter.getItems().get(position);
        int id = data.getId();
        DetailsActivity.start(fragment.getActivity(), id);
    }
}
