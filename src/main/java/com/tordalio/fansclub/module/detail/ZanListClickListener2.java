/*
 * Opens ZanListActivity for the moment whose liker avatars were tapped, passing the moment id as
 * "momentId" and its like count as "likeNum" extras. Unlike the comment and share listeners it
 * makes no token check.
 */
package com.tordalio.fansclub.module.detail;

import android.content.Intent;
import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;

//添加点赞头像的点击事件
class ZanListClickListener2 implements View.OnClickListener {

    final DetailsActivity activity;
    final MomentListBean moment;

    ZanListClickListener2(DetailsActivity activity, MomentListBean moment) {
        this.activity = activity;
        this.moment = moment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("momentId", moment.getId());
        intent.putExtra("likeNum", moment.getLikeNum());
        intent.setClass(activity, ZanListActivity.class);
        activity.startActivity(intent);
    }
}
