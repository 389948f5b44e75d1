/*
 * Puts a tapped history entry into the search field and moves the cursor to its end; "abc" leaves
 * the cursor at 3.
 */
package com.tordalio.fansclub.module.search;

import com.tordalio.fansclub.module.search.adapter.SearchHistoryAdapter;

class SuggestionClickListener implements SearchHistoryAdapter.ItemClickCallback {
    final SearchActivity activity;

    SuggestionClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String text) {
         activity.etSearch.setText(text);
        activity.etSearch.setSelection(text.length());

    }

}
