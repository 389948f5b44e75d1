/*
 * Outline provider that fits an oval into the view's current bounds, giving a circle when the
 * avatar view is square; usable from Lollipop on.
 */
package com.tordalio.fansclub.module.mine.edit;

import android.graphics.Outline;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips the avatar on the edit-profile screen to a circle.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
class HeadOutlineProvider extends ViewOutlineProvider {
    final EditInfoActivity activity;

    HeadOutlineProvider(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Bounds are read at each outline query, so a 100 by 60 view yields an ellipse, not a
        // circle.
        outline.setOval(0, 0, view.getWidth(), view.getHeight());
    }
}
