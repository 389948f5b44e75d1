package com.tordalio.fansclub.module.club.feed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Gives the author avatar of a MomentAdapter person post a round outline.
 */
class PersonHeadOutlineProvider extends ViewOutlineProvider {
    final MomentAdapter adapter;

    PersonHeadOutlineProvider(MomentAdapter momentAdapter) {
        this.adapter = momentAdapter;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // The oval follows the view's width and height, so it is a circle only when the avatar
        // view is square.
        outline.setOval(0, 0, view.getWidth(), view.getHeight());
    }
}
