package com.tordalio.fansclub.module.club.recommend;

import com.tordalio.fansclub.module.search.adapter.SearchHistoryAdapter;

/**
 * Copies a history entry into the search box, which starts the search.
 */
class SearchTextFiller implements SearchHistoryAdapter.ItemClickCallback {
    final SearchClubActivity activity;

    SearchTextFiller(SearchClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String text) {
        activity.etSearchClub.setText(text);
        // Moves the cursor to the end of the copied text, so further typing appends.
        activity.etSearchClub.setSelection(text.length());
    }
}
