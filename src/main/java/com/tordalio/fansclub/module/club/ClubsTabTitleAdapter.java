/*
 * Supplies the club tab bar: one scaling title for each entry in the fragment's titles list, plus
 * a single orange line indicator under the selected title. Each title gets its own
 * TabClickListener that carries its index.
 */
package com.tordalio.fansclub.module.club;

import android.content.Context;
import android.graphics.Typeface;

import com.tordalio.fansclub.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Tab titles of {@link ClubsFragment}; a tap shows that page.
 */
class ClubsTabTitleAdapter extends CommonNavigatorAdapter {
    final ClubsFragment fragment;

    ClubsTabTitleAdapter(ClubsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // Reads the live list each time, so the tab count follows whatever initView has added.
        return fragment.titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
        titleView.setText(fragment.titles.get(index));
        titleView.setTextSize(26);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // ARGB colours: grey-blue for unselected titles, opaque black for the selected one.
        titleView.setNormalColor(0xFFBBCCCD);
        titleView.setSelectedColor(0xFF000000);
        // A new listener for each title, holding this adapter and the index so a tap knows which
        // page to show.
        titleView.setOnClickListener(new TabClickListener(this, index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_WRAP_CONTENT makes the line as wide as the title text; the offset and height are
        // converted from dp to device pixels.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setYOffset(UIUtil.dip2px(context, 5));
        indicator.setLineHeight(UIUtil.dip2px(context, 5));
        indicator.setColors(0xFFFF7457);
        return indicator;
    }
}
