/*
 * Forwards a click on one liker avatar to the adapter's item click listener, passing the clicked
 * view and the position captured when the row was bound.
 */
package com.tordalio.fansclub.adapter;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class LikeHeadClickListener implements View.OnClickListener {
    final LikeHeadAdapter adapter;
    final int position;

    LikeHeadClickListener(LikeHeadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        adapter.itemClickListener.onItemClick(v, position);
    }
}
