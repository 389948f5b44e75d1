/*
 * Opens the page of the club a moment belongs to. The moment's club id goes into the intent under
 * the "clubId" extra, and ClubPageActivity is started from the feed adapter's context.
 */
package com.tordalio.fansclub.module.club.feed;

import android.content.Intent;
import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.club.page.ClubPageActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MoreClubClick implements View.OnClickListener {
    final FeedAdapter holder;
    final MomentListBean moment;

    MoreClubClick(FeedAdapter feedAdapter, MomentListBean item) {
        this.holder = feedAdapter;
        this.moment = item;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
               VdsAgent.onClick(this, view);
        Intent intent = new Intent();
        // getClubId() is put into the extra under its own type, so ClubPageActivity must read
        // "clubId" back with that same type.
        intent.putExtra("clubId", this.moment.getClubId());
        intent.setClass(this.holder.context, ClubPageActivity.class);
        this.holder.context.startActivity(intent);
    }
}
