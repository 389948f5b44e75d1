/*
 * Click listener bound to one moment and its menu button. On tap it reports the click to VdsAgent
 * and then asks FeedAdapter.showPopup to open the moment's popup anchored on that button.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.View;
import android.widget.ImageButton;

import com.tordalio.fansclub.entity.MomentListBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MoreMenuClick implements View.OnClickListener {
    final FeedAdapter holder;
    final ImageButton button;
    final MomentListBean moment;

    MoreMenuClick(FeedAdapter feedAdapter, ImageButton imageButton, MomentListBean item) {
        this.holder = feedAdapter;
        this.button = imageButton;
        this.moment = item;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
               VdsAgent.onClick(this, view);
        this.holder.showPopup(this.button, this.moment);
    }
}
