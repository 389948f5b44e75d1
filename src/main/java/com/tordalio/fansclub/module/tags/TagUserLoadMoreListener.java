/*
 * Passes the list's load-more event straight on to the fragment's loadData and keeps no state of
 * its own.
 */
package com.tordalio.fansclub.module.tags;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

class TagUserLoadMoreListener implements OnLoadMoreListener {
    final TagUserFragment fragment;

    TagUserLoadMoreListener(TagUserFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onLoadMore() {
        fragment.loadData();
    }

}
