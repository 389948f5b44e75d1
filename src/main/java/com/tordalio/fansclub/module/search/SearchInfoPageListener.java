/*
 * Stores the index passed to onSelected in the fragment's pageIndex and does nothing else.
 */
package com.tordalio.fansclub.module.search;

import com.tordalio.fansclub.module.IntCallback;

class SearchInfoPageListener implements IntCallback {
    final SearchInfoFragment fragment;

    SearchInfoPageListener(SearchInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(int index) {
        fragment.pageIndex = index;
    }
}
