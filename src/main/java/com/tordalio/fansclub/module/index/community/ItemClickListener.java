/*
 * Opens the detail screen for a tapped feed item, after storing the tapped position in the
 * fragment's selectedPosition.
 */
package com.tordalio.fansclub.module.index.community;

import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.detail.DetailsActivity;
import com.github.jdsjlzx.interfaces.OnItemClickListener;

class ItemClickListener implements OnItemClickListener {
    final private FriendFeedListFragment fragment;

    ItemClickListener(FriendFeedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        fragment.selectedPosition = position;
        // The cast expects the item at this position to be a MomentListBean, and its id is what
        // the detail screen receives.
        MomentListBean listBean = (MomentListBean) fragment.adapter.getItems().get(position);
        int id = listBean.getId();
        DetailsActivity.start(fragment.getActivity(), id);
    }
}
