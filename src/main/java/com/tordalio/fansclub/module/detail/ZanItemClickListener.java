package com.tordalio.fansclub.module.detail;

import android.view.View;

import com.tordalio.fansclub.module.mine.page.PersonPageActivity;
import com.github.jdsjlzx.interfaces.OnItemClickListener;

/**
 * Opens the personal page of the user tapped in the like list.
 */
class ZanItemClickListener implements OnItemClickListener {
    final ZanListActivity activity;

    ZanItemClickListener(ZanListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position must index mAdapter's items; that row's user id opens the page.
        PersonPageActivity.start(activity, activity.mAdapter.getItems().get(position).getUserId());
    }
}
