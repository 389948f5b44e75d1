/*
 * Outline provider for FeedAdapter views that rounds the corners by 5 dp, converted to pixels with
 * the adapter's context.
 */
package com.tordalio.fansclub.module.club.feed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

class MoreRoundOutline extends ViewOutlineProvider {
    final FeedAdapter holder;

    MoreRoundOutline(FeedAdapter feedAdapter) {
        this.holder = feedAdapter;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // The rectangle reaches one pixel past the left, top and right edges, while the bottom
        // stays on the view's height.
        outline.setRoundRect(-1, -1, view.getWidth() + 1, view.getHeight(), UIUtil.dip2px(this.holder.context, 5.0d));
    }
}
