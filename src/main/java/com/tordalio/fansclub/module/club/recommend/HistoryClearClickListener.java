/*
 * Empties the club search history in three places: the adapter's rows, the activity's historyList,
 * and the stored "searchHistory" preference. It then hides both history views.
 */
package com.tordalio.fansclub.module.club.recommend;

import android.view.View;

import com.draleno.corelib.util.PreferenceHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Clears the search history shown, kept in memory and stored, then hides the history views.
 */
class HistoryClearClickListener implements View.OnClickListener {
    final SearchClubActivity activity;

    HistoryClearClickListener(SearchClubActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // All three stores are cleared together, so the list shown, the list in memory and the
        // saved list stay in step.
        activity.historyAdapter.clearItems();
        activity.historyList.clear();
        PreferenceHelper.remove("searchHistory");
        activity.ftlHistory.setVisibility(View.GONE);
        activity.rlHistory.setVisibility(View.GONE);
    }
}
