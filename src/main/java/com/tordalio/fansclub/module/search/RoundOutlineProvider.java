/*
 * Gives a view a rounded-rectangle outline with a 5dp corner radius, using the owning adapter's
 * context to convert dp to pixels.
 */
package com.tordalio.fansclub.module.search;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

class RoundOutlineProvider extends ViewOutlineProvider {
    final ClubListAdapter owner;

    RoundOutlineProvider(ClubListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // The rectangle reaches 1px past the left, top and right edges but stops at the bottom
        // edge; a 100x50 view gets bounds (-1, -1, 101, 50).
        outline.setRoundRect(-1, -1, view.getWidth() + 1, view.getHeight(), UIUtil.dip2px(owner.context, 5));
    }
}
