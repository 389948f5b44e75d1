/*
 * Opens the person page for a tapped row. It reads the user at that position from the activity's
 * adapter and passes its userId to PersonPageActivity.start.
 */
package com.tordalio.fansclub.module.mine.attention;

import android.view.View;

import com.tordalio.fansclub.entity.UsersBean;
import com.tordalio.fansclub.module.mine.page.PersonPageActivity;
import com.github.jdsjlzx.interfaces.OnItemClickListener;

class AttentionItemClickListener implements OnItemClickListener {
    final AttentionActivity activity;

    AttentionItemClickListener(AttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        UsersBean bean = activity.mAdapter.getItems().get(position);
        PersonPageActivity.start(activity, bean.getUserId());
    }
}
