/*
 * A pager tab title that adds scaling to the parent class's colour change. It grows to full size
 * as it enters and shrinks to minScale as it leaves, scaling about its bottom-left corner.
 */
package com.tordalio.fansclub;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    private float minScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // A pivot at the left edge and the bottom keeps the bottom-left corner fixed while the
        // title scales.
        setPivotX(0);
        setPivotY(getHeight());
        // Scale rises linearly from minScale to 1. With the default 0.75 and enterPercent 0.4 it
        // is 0.75 + 0.25 × 0.4 = 0.85.
        setScaleX(minScale + (1.0f - minScale) * enterPercent);
        setScaleY(minScale + (1.0f - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        setPivotX(0);
        setPivotY(getHeight());
        // Mirror of onEnter: leavePercent 0.4 gives 1 − 0.25 × 0.4 = 0.9, and the scale reaches
        // minScale at 1.
        setScaleX(1.0f + (minScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (minScale - 1.0f) * leavePercent);
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
