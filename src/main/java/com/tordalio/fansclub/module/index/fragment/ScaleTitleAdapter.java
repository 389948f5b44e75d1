/*
 * Supplies the large main tab titles and underline for a MagicIndicator navigator in
 * CommunityFragment, using the same static tabTitles as ColorFlipTitleAdapter. Each title is a
 * bold ScaleTransitionPagerTitleView at size 26 with fixed normal and selected colors, and tapping
 * it moves vpContainer to that tab. The indicator is a line that wraps the title's content width.
 */
package com.tordalio.fansclub.module.index.fragment;

import android.content.Context;
import android.graphics.Typeface;

import com.tordalio.fansclub.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 主标题栏，缩放切换标题
 */
class ScaleTitleAdapter extends CommonNavigatorAdapter {
    final private CommunityFragment fragment;

    ScaleTitleAdapter(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // getTitleView indexes tabTitles directly with values from 0 to this count minus one, so
        // the count must be the array length.
        return CommunityFragment.tabTitles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
        colorTransitionPagerTitleView.setText(CommunityFragment.tabTitles[index]);
        colorTransitionPagerTitleView.setTextSize(26);
        colorTransitionPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        colorTransitionPagerTitleView.setNormalColor(0xFFBBCCCD);
        colorTransitionPagerTitleView.setSelectedColor(0xFF000000);
        // Each click handler captures its own final index, so tapping the third title selects page
        // 2.
        colorTransitionPagerTitleView.setOnClickListener(v -> fragment.vpContainer.setCurrentItem(index));
        return colorTransitionPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        // The Y offset is 5 dp here against 8 dp in ColorFlipTitleAdapter; the line height and
        // color are the same.
        linePagerIndicator.setYOffset(UIUtil.dip2px(context, 5));
        linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 5));
        linePagerIndicator.setColors(0xFFFF7457);
        return linePagerIndicator;
    }
}
