/*
 * Outline provider that clips a view to a rectangle with corners rounded by 5 dp, using the
 * adapter's context to convert dp to pixels.
 */
package com.tordalio.fansclub.module.club.feed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

class AdapterRoundOutline extends ViewOutlineProvider {
    final MomentAdapter adapter;

    AdapterRoundOutline(MomentAdapter momentAdapter) {
        this.adapter = momentAdapter;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // For a view 100 wide and 50 high, the rectangle runs from (-1,-1) to (101,50). The left,
        // top and right edges sit one pixel outside the view, and the bottom edge lies on the
        // view's own edge.
        outline.setRoundRect(-1, -1, view.getWidth() + 1, view.getHeight(), UIUtil.dip2px(this.adapter.context, 5.0d));
    }
}
