/*
 * Opens the detail screen for a tapped moment and records its index in selectedPosition, so events
 * coming back from that screen update the same item.
 */
package com.tordalio.fansclub.module.index.community;

import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.detail.DetailsActivity;
import com.github.jdsjlzx.interfaces.OnItemClickListener;

class CommunityItemClickListener implements OnItemClickListener {
    final  CommunityFeedListFragment fragment;
    @Override
    public void onItemClick(View view, int i) {
        fragment.selectedPosition = i;
        int id = ((MomentListBean) fragment.adapter.getItems()
                .get(i)).getId();
        DetailsActivity.start(fragment.getActivity(),id);
    }

    CommunityItemClickListener(CommunityFeedListFragment communityFeedListFragment) {

        this.fragment =  communityFeedListFragment;
    }
}
