/*
 * Wipes the search history from the list adapter, from the activity's in-memory list and from
 * stored preferences, then hides both history panels.
 */
package com.tordalio.fansclub.module.search;

import android.view.View;

import com.draleno.corelib.util.PreferenceHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ClearHistoryClickListener implements View.OnClickListener {
    final SearchActivity activity;

    ClearHistoryClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Each copy is cleared separately; skipping any one would leave old entries in that store.
        activity.historyAdapter.clearItems();
        activity.historyList.clear();
        PreferenceHelper.remove("searchHistory");
        activity.ftlHistory.setVisibility(View.GONE);
        activity.rlHistory.setVisibility(View.GONE);
    }
}
