/*
 * Builds the tab strip above the club member pager, with one title view per entry in the
 * activity's title list and a line indicator under the selected tab. Tapping a title moves the
 * pager to that tab through MemberTabClickListener, which keeps the tab's index.
 */
package com.tordalio.fansclub.module.club.member;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.tordalio.fansclub.ColorFlipPagerTitleView;
import com.tordalio.fansclub.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

class MemberClubTabAdapter extends CommonNavigatorAdapter {

    final MemberClubActivity activity;

    MemberClubTabAdapter(MemberClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null title list counts as zero tabs, so the navigator draws nothing instead of
        // failing.
        return activity.title == null ? 0 : activity.title.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int i) {
        ColorFlipPagerTitleView titleView = new ColorFlipPagerTitleView(context);
        // i runs from 0 to getCount() minus one, so the list is non-null and the index is in range
        // here.
        titleView.setText(activity.title.get(i));
        titleView.setTextSize(16);
        titleView.setNormalColor(ContextCompat.getColor(activity, R.color.tablayout_normal));
        titleView.setSelectedColor(ContextCompat.getColor(activity, R.color.black));
        titleView.setOnClickListener(new MemberTabClickListener(this, i));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // The line spans the width of the title text. dip2px scales dp by screen density, so at
        // density 3 the 9dp offset is about 27px and the 5dp line is about 15px.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setYOffset(UIUtil.dip2px(context, 9));
        indicator.setLineHeight(UIUtil.dip2px(context, 5));
        indicator.setColors(0xffff7457);
        return indicator;
    }
}
