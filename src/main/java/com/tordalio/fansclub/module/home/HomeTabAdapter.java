/*
 * Supplies a CommonNavigator tab strip from a list of titles. Each title gets one
 * ColorFlipPagerTitleView, coloured from the fragment's resources, with a TabClickListener bound
 * to its index. One line indicator is drawn under the tabs.
 */
package com.tordalio.fansclub.module.home;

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

class HomeTabAdapter extends CommonNavigatorAdapter {

    /**
     * 父布局对象
     */
    final HomeFragment fragment;

    /**
     * tab集合
     */
    final List tabTitles;

    HomeTabAdapter(HomeFragment fragment, List tabTitles) {
        this.fragment = fragment;
        this.tabTitles = tabTitles;
    }

    /**
     * 数据源大小
     */
    @Override
    public int getCount() {
        // A null list counts as zero tabs instead of throwing.
        return tabTitles == null ? 0 : tabTitles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ColorFlipPagerTitleView t = new ColorFlipPagerTitleView(context);
        t.setText((CharSequence) tabTitles.get(index));
        t.setTextSize(18);
        t.setNormalColor(ContextCompat.getColor(fragment.getContext(), R.color.tablayout_normal));
        t.setSelectedColor(ContextCompat.getColor(fragment.getContext(), R.color.black));
        // The listener keeps both this adapter and the index, so a tap can tell which tab it came
        // from.
        t.setOnClickListener(new TabClickListener(this, index));
        return t;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        // Offset and height are given in dp and converted to pixels for the current density; for
        // example, 9 dp is 27 px at density 3.
        linePagerIndicator.setYOffset(UIUtil.dip2px(context, 9));
        linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 5));
        // The colour is a literal ARGB value with alpha FF, so the line is fully opaque.
        linePagerIndicator.setColors(0xFFFF7457);
        return linePagerIndicator;
    }

}
