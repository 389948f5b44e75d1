/*
 * Supplies ClubActivity's collapsed-toolbar tab bar from a given titles list: each title is a
 * ColorFlipPagerTitleView whose tap moves the activity's pager to that index. The indicator uses
 * the same orange line as the club tab bar but with a larger offset.
 */
package com.tordalio.fansclub.module.club;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.tordalio.fansclub.ColorFlipPagerTitleView;
import com.tordalio.fansclub.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Small club tab titles for the collapsed toolbar, flipping colour as the pager moves.
 */
class ColorFlipTabTitleAdapter extends CommonNavigatorAdapter {
    final ClubActivity activity;
    /**
     * The list passed in is kept, not copied, so later changes to it change getCount and any
     * titles built after.
     */
    final List<String> titles;

    ColorFlipTabTitleAdapter(ClubActivity activity, List<String> titles) {
        this.activity = activity;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorFlipPagerTitleView titleView = new ColorFlipPagerTitleView(context);
        titleView.setText(titles.get(index));
        titleView.setTextSize(18);
        // Colours come from resources and are resolved against the context passed in.
        titleView.setNormalColor(ContextCompat.getColor(context, R.color.tablayout_normal));
        titleView.setSelectedColor(ContextCompat.getColor(context, R.color.black));
        // The lambda reads activity.vpClub when tapped, not when built, so it uses whatever pager
        // the field holds at that time.
        titleView.setOnClickListener(v -> activity.vpClub.setCurrentItem(index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        // An 8 dp offset, where ClubsTabTitleAdapter uses 5; both are converted to pixels for the
        // device.
        indicator.setYOffset(UIUtil.dip2px(context, 8));
        indicator.setLineHeight(UIUtil.dip2px(context, 5));
        indicator.setColors(0xFFFF7457);
        return indicator;
    }
}
