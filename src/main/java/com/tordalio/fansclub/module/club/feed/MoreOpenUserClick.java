/*
 * On tap, reports the click to VdsAgent and then opens the author's profile page. It passes the
 * feed adapter's context and the moment's user id to PersonPageActivity.start.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.mine.page.PersonPageActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MoreOpenUserClick implements View.OnClickListener {
    final FeedAdapter holder;
    final MomentListBean moment;

    MoreOpenUserClick(FeedAdapter feedAdapter, MomentListBean item) {
        this.holder = feedAdapter;
        this.moment = item;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
               VdsAgent.onClick(this, view);
        PersonPageActivity.start(this.holder.context, this.moment.getUserId());
    }
}
