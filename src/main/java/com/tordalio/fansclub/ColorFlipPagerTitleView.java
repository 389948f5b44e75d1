package com.tordalio.fansclub;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ColorFlipPagerTitleView extends SimplePagerTitleView {

    /**
     * Progress at which the title switches style at once rather than blending.
     */
    private float changePercent = 0.5f;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void a(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (leavePercent >= changePercent) {
            setTextColor(a);
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            setTextColor(b);
            setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    public void b(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (enterPercent >= changePercent) {
            setTextColor(b);
            setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            setTextColor(a);
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    public void a(int index, int totalCount) {

    }

    @Override
    public void b(int index, int totalCount) {

    }

    public float getChangePercent() {
        return changePercent;
    }

    public void setChangePercent(float changePercent) {
        this.changePercent = changePercent;
    }
}
