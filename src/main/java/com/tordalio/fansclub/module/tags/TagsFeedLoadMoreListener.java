package com.tordalio.fansclub.module.tags;

import com.github.jdsjlzx.b.e_2;

/**
 * Asks the fragment for the next page of posts when the list reaches its end.
 */
class TagsFeedLoadMoreListener implements e_2 {

    final TagsFeedListFragment fragment;


    TagsFeedLoadMoreListener(TagsFeedListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void a() {
        fragment.loadData();
    }
}
