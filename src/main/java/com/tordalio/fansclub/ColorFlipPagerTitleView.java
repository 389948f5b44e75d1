/*
 * Styles a pager tab title according to how far a page swipe has progressed. The title switches to
 * the selected color in bold once entering passes changePercent, and back to the normal color in
 * plain weight once leaving passes it. The empty selection callbacks leave all styling to these
 * two percentages.
 */
package com.tordalio.fansclub;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ColorFlipPagerTitleView extends SimplePagerTitleView {

    /**
     * Threshold at which colors flip, 0.5 by default, meaning halfway through the swipe.
     */
    private float changePercent = 0.5f;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // With the default 0.5, an entering tab at 0.6 turns selected and bold, while at 0.4 it
        // stays normal.
        if (enterPercent >= changePercent) {
            setTextColor(mSelectedColor);
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // Compound drawables are cleared in both branches, so the title never shows icons.
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            setTextColor(mNormalColor);
            setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Mirrors onEnter. A leaving tab at 0.6 turns normal, while at 0.4 it keeps the selected
        // style.
        if (leavePercent >= changePercent) {
            setTextColor(mNormalColor);
            setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            setTextColor(mSelectedColor);
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Left empty so that selection alone never changes the style.
     */
    @Override
    public void onSelected(int index, int totalCount) {

    }

    @Override
    public void onDeselected(int index, int totalCount) {

    }

    public float getChangePercent() {
        return changePercent;
    }

    /**
     * No range check is made on the new threshold.
     */
    public void setChangePercent(float changePercent) {
        this.changePercent = changePercent;
    }
}
