/*
 * Outline provider for the club logos in ClubJoinAdapter; it uses the adapter's context to convert
 * the corner radius from dp to pixels.
 */
package com.tordalio.fansclub.module.login;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

class RoundRectOutlineProvider extends ViewOutlineProvider {
    final ClubJoinAdapter adapter;

    RoundRectOutlineProvider(ClubJoinAdapter adapter) {
        this.adapter = adapter;
    }

    // Clips the club logo to a rectangle with 5dp rounded corners
    @Override
    public void getOutline(View view, Outline outline) {
        // The outline reaches one pixel past the left, top and right edges but not the bottom; for
        // example, a 100x80 view gets (-1,-1) to (101,80).
        outline.setRoundRect(-1, -1, view.getWidth() + 1, view.getHeight(), UIUtil.dip2px(adapter.context, 5.0));
    }
}
