/*
 * Supplies the tab titles and the underline indicator for the navigator on the find page. It reads
 * its titles from the FindFragment and switches that fragment's pager when a title is tapped. It
 * gives one bold, scaling title view per title and a line indicator that takes the width of its
 * title.
 */
package com.tordalio.fansclub.module.find;

import android.content.Context;
import android.graphics.Typeface;

import com.tordalio.fansclub.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

class FindTitleAdapter extends CommonNavigatorAdapter {
    final FindFragment findFragment;

    FindTitleAdapter(FindFragment findFragment) {
        this.findFragment = findFragment;
    }

    @Override
    public int getCount() {
        // A null title list counts as zero tabs, so the navigator shows nothing instead of
        // failing.
        return findFragment.titles == null ? 0 : findFragment.titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // setPadding is overridden to always apply zero, so any padding the view or the navigator
        // sets is ignored and the titles sit tight together.
        ScaleTransitionPagerTitleView pagerView = new ScaleTransitionPagerTitleView(context) {
            @Override
            public void setPadding(int left, int top, int right, int bottom) {
                super.setPadding(0, 0, 0, 0);
            }
        };
        pagerView.setText(findFragment.titles.get(index));
        pagerView.setTextSize(26);
        pagerView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        pagerView.setNormalColor(0xFFBBBCCD);
        pagerView.setSelectedColor(0xff000000);
        pagerView.setOnClickListener((view) -> {
            // index is final and captured by the lambda, so each title moves the pager to its own
            // page.
            findFragment.vpFind.setCurrentItem(index);
        });
        return pagerView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        // These offsets are raw values, while the line height is given as 5 dp and turned into
        // pixels for this context.
        indicator.setYOffset(12);
        indicator.setLineHeight(UIUtil.dip2px(context, 5));
        indicator.setColors(0xFFFF7457);
        return indicator;
    }
}
