/*
 * On tap, reports the click to VdsAgent and then opens the detail screen for the bound moment. It
 * passes the moment's id and the feed adapter's context to DetailsActivity.start.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.View;

import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.detail.DetailsActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MoreOpenDetailClick implements View.OnClickListener {
    final FeedAdapter holder;
    final MomentListBean moment;

    MoreOpenDetailClick(FeedAdapter feedAdapter, MomentListBean item) {
        this.holder = feedAdapter;
        this.moment = item;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
               VdsAgent.onClick(this, view);
        DetailsActivity.start(this.holder.context, this.moment.getId());
    }
}
