package com.tordalio.fansclub.module.tags;

import com.github.jdsjlzx.b.e_2;

/**
 * Asks the fragment for the next page of users when the list reaches its end.
 */
class TagUserLoadMoreListener implements e_2 {
    final TagUserFragment fragment;

    TagUserLoadMoreListener(TagUserFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void a() {
        fragment.loadData();
    }

}
