/*
 * Opens ZanListActivity for the moment when any item in the list it is attached to is tapped. The
 * tapped view and position are ignored, and the moment's id and like count are passed as the
 * momentId and likeNum extras.
 */
package com.tordalio.fansclub.module.detail;

import android.content.Intent;
import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.github.jdsjlzx.interfaces.OnItemClickListener;

class ZanListClickListener implements OnItemClickListener {
    final DetailsActivity activity;

    final MomentListBean moment;

    ZanListClickListener(DetailsActivity activity, MomentListBean moment) {
        this.activity = activity;
        this.moment = moment;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        intent.putExtra("momentId", moment.getId());
        intent.putExtra("likeNum", moment.getLikeNum());
        intent.setClass(activity, ZanListActivity.class);
        activity.startActivity(intent);
    }
}
