package com.tordalio.fansclub.module.club.recommend;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Debounces typing into one club search; an empty box shows the history again.
 */
class SearchTextWatcher implements TextWatcher {
    final SearchClubActivity activity;

    SearchTextWatcher(SearchClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the last edit within 500 ms searches.
        activity.mHandler.removeMessages(SearchClubActivity.MSG_SEARCH);
        // An empty box cancels any pending search and shows the history at once, with no delay.
        if (TextUtils.isEmpty(s)) {
            activity.flSearchClub.setVisibility(View.GONE);
            activity.showHistory();
        } else {
            // For example, typing a, b, c 200 ms apart searches once, 500 ms after c.
            activity.mHandler.sendEmptyMessageDelayed(SearchClubActivity.MSG_SEARCH, 500);
        }
    }
}
