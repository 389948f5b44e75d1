package com.tordalio.fansclub.module.club.feed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Gives the author avatar of a FeedAdapter person post a round outline.
 */
class MoreCircleOutline extends ViewOutlineProvider {
    final FeedAdapter holder;

    MoreCircleOutline(FeedAdapter feedAdapter) {
        this.holder = feedAdapter;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // The oval spans the view's current size, so a square avatar gets a circle and a
        // non-square one an ellipse.
        outline.setOval(0, 0, view.getWidth(), view.getHeight());
    }
}
