/*
 * Passes the list's load-more event straight on to the fragment's loadData and keeps no state of
 * its own.
 */
package com.tordalio.fansclub.module.tags;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

class TagClubLoadMoreListener implements OnLoadMoreListener {
    final TagClubFragment fragment;

    TagClubLoadMoreListener(TagClubFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onLoadMore() {
        fragment.loadData();
    }

}
