/*
 * Supplies the tab titles and underline indicator for a MagicIndicator navigator in
 * CommunityFragment. Each entry of the fragment's static tabTitles becomes a
 * ColorFlipPagerTitleView with fixed text size and normal and selected colors. Tapping a title
 * switches the fragment's vpContainer pager to that index. The indicator is a line that wraps the
 * title's content width.
 */
package com.tordalio.fansclub.module.index.fragment;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.tordalio.fansclub.ColorFlipPagerTitleView;
import com.tordalio.fansclub.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

class ColorFlipTitleAdapter extends CommonNavigatorAdapter {
    final private CommunityFragment fragment;

    ColorFlipTitleAdapter(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // The count comes from the same static array that ScaleTitleAdapter reads, so both
        // navigators show the same tabs.
        return CommunityFragment.tabTitles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
        colorFlipPagerTitleView.setText(CommunityFragment.tabTitles[index]);
        colorFlipPagerTitleView.setTextSize(18);
        colorFlipPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.tablayout_normal));
        colorFlipPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.black));
        // index is final, so the lambda captures it and each view keeps the page index it was
        // built for.
        colorFlipPagerTitleView.setOnClickListener(v -> fragment.vpContainer.setCurrentItem(index));
        return colorFlipPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        // The offset and line height are given in dp and converted to pixels for the screen
        // density.
        indicator.setYOffset(UIUtil.dip2px(context, 8));
        indicator.setLineHeight(UIUtil.dip2px(context, 5));
        indicator.setColors(0xFFFF7457);
        return indicator;
    }
}
