package com.tordalio.fansclub.module.tags;

import com.github.jdsjlzx.b.e_2;

/**
 * Asks the fragment for the next page when the list reaches its end.
 */
class TagClubLoadMoreListener implements e_2 {
    final TagClubFragment fragment;

    TagClubLoadMoreListener(TagClubFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void a() {
        fragment.loadData();
    }

}
