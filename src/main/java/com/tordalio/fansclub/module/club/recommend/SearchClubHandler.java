package com.tordalio.fansclub.module.club.recommend;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.search.SearchClubFragment;

/**
 * Runs the delayed club search: the results of the current text replace the history.
 */
class SearchClubHandler extends Handler {
    final SearchClubActivity activity;

    SearchClubHandler(SearchClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Ignores other messages, and a search that fires after the activity began finishing, when
        // its views are going away.
        if (msg.what != SearchClubActivity.MSG_SEARCH || activity.isFinishing()) {
            return;
        }
        // The text is read when the message runs, so the latest text is used, not the text at the
        // edit.
        String keyword = activity.etSearchClub.getText().toString();
        // A new fragment starts from the first page of the new keyword.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_search_club, new SearchClubFragment(keyword))
                .commitAllowingStateLoss();
        activity.flSearchClub.setVisibility(View.VISIBLE);
        activity.ftlHistory.setVisibility(View.GONE);
        activity.rlHistory.setVisibility(View.GONE);
    }
}
