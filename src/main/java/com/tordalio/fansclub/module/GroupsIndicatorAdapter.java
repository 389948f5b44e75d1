/*
 * Builds the tabs of the GroupsFragment pager indicator. It gives one bold title view per entry in
 * titles, with separate normal and selected colors, plus one underline indicator that wraps its
 * content. The indicator library asks getCount for the number of tabs, then calls getTitleView
 * with each index and getIndicator for the underline.
 */
package com.tordalio.fansclub.module;

import android.content.Context;
import android.graphics.Typeface;

import com.tordalio.fansclub.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

class GroupsIndicatorAdapter extends CommonNavigatorAdapter {
    final GroupsFragment fragment;

    GroupsIndicatorAdapter(GroupsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * There is only one tab title. getTitleView indexes this array directly, so every index must
     * be below its length.
     */
    String[] titles = new String[]{"群聊"};

    @Override
    public int getCount() {
        // A null array gives zero tabs.
        return titles == null ? 0 : titles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context) {
            @Override
            public void setPadding(int left, int top, int right, int bottom) {
                // Every padding request is forced to zero, including any padding the base view
                // sets itself, so the title text sits flush.
                super.setPadding(0, 0, 0, 0);
            }
        };
        simplePagerTitleView.setText(titles[index]);
        simplePagerTitleView.setTextSize(26);
        simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        simplePagerTitleView.setNormalColor(0xffBBBCCD);
        simplePagerTitleView.setSelectedColor(0xff000000);
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setYOffset(12);
        // The height goes through dip2px, so 5 dp becomes 10 px on a screen with density 2.
        indicator.setLineHeight(UIUtil.dip2px(context, 5));
        indicator.setColors(0xffFF7457);
        return indicator;
    }
}
