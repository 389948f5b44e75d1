package com.tordalio.fansclub.module.tags;

import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.detail.DetailsActivity;
import com.github.jdsjlzx.b.c_2;

/**
 * Opens the detail page for the tapped post.
 */
class TagsFeedItemClickListener implements c_2 {
    final TagsFeedListFragment fragment;

    TagsFeedItemClickListener(TagsFeedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(View view, int position) {
        // Stores the tapped position before leaving so the fragment knows which post was opened.
        fragment.position = position;
        MomentListBean data = (MomentListBean) fragment.adapter.b().get(position);
        int id = data.getId();
        DetailsActivity.start(fragment.getActivity(), id);
    }
}
