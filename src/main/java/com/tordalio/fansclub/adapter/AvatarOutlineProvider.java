/*
 * Makes a view's outline an oval that fills its current bounds, so a non-square avatar gets an
 * ellipse.
 */
package com.tordalio.fansclub.adapter;

import android.graphics.Outline;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Gives the author avatar of a moment row a round outline.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
class AvatarOutlineProvider extends ViewOutlineProvider {
    final MomentListAdapter adapter;

    AvatarOutlineProvider(MomentListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // The outline only clips the drawing if the view has clip-to-outline turned on.
        outline.setOval(0, 0, view.getWidth(), view.getHeight());
    }
}
