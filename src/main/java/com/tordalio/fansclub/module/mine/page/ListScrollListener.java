/*
 * Forwards list scrolling to the page. Each scroll movement calls the activity's onScroll. Each
 * scroll state change goes to the GPlayListViewAutoPlayHelper fetched under the key
 * PersonPageActivity.
 */
package com.tordalio.fansclub.module.mine.page;

import android.widget.AbsListView;

import com.jallerex.gvideoplayer.utils.GPlayListViewAutoPlayHelper;

class ListScrollListener implements AbsListView.OnScrollListener {
    final PersonPageActivity activity;

    ListScrollListener(PersonPageActivity personPageActivity) {
        activity = personPageActivity;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The position and count arguments are not passed on.
        activity.onScroll();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        GPlayListViewAutoPlayHelper.get("PersonPageActivity")
                .onScrollStateChanged(view, scrollState);
    }
}
