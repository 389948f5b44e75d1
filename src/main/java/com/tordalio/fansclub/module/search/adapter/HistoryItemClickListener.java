/*
 * Click handler for one search history row, created per row with the position that row was bound
 * at.
 */
package com.tordalio.fansclub.module.search.adapter;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class HistoryItemClickListener implements View.OnClickListener {
    final SearchHistoryAdapter adapter;
    final int position;

    HistoryItemClickListener(SearchHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to VdsAgent first. The adapter's ItemClickCallback, which must
        // already be set, then gets the history string at that position.
        VdsAgent.onClick(this, v);
        adapter.itemClickListener.onItemClick(adapter.items.get(position));
    }
}
