/*
 * Opens the detail screen of the moment tapped in the info search results, passing its id to
 * DetailsActivity.start.
 */
package com.tordalio.fansclub.module.search;

import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.detail.DetailsActivity;
import com.github.jdsjlzx.interfaces.OnItemClickListener;

class SearchInfoItemClickListener implements OnItemClickListener {
    final SearchInfoFragment fragment;

    SearchInfoItemClickListener(SearchInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position indexes the fragment's adapter items, which must be MomentListBean or the cast
        // throws.
        MomentListBean momentInfos = (MomentListBean) fragment.adapter.getItems().get(position);
        //进入动态详情
        DetailsActivity.start(fragment.getActivity(), momentInfos.getId());
    }
}
