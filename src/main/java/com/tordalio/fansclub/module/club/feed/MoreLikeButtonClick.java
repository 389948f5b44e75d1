/*
 * Click listener that passes the stored image button and moment to FeedAdapter.showPopup, so the
 * feed adapter can open that moment's popup menu anchored on the button. The tap is reported to
 * VdsAgent first.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.View;
import android.widget.ImageButton;

import com.tordalio.fansclub.entity.MomentListBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MoreLikeButtonClick implements View.OnClickListener {
    final FeedAdapter holder;
    final ImageButton button;
    final MomentListBean moment;

    MoreLikeButtonClick(FeedAdapter feedAdapter, ImageButton imageButton, MomentListBean item) {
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
