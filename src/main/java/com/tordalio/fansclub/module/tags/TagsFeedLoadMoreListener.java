/*
 * Passes the feed list's load-more event straight on to the fragment's loadData and keeps no state
 * of its own.
 */
package com.tordalio.fansclub.module.tags;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

class TagsFeedLoadMoreListener implements OnLoadMoreListener {

    final TagsFeedListFragment fragment;


    TagsFeedLoadMoreListener(TagsFeedListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onLoadMore() {
        fragment.loadData();
    }
}
