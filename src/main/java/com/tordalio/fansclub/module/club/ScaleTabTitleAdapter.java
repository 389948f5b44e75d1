/*
 * Supplies the CommonNavigator with one title view per entry in titles and a single line indicator
 * under the selected title. getCount sizes the navigator from the list. getTitleView builds each
 * title and links its tap to the activity's vpClub pager. getIndicator supplies the line drawn
 * under the current title.
 */
package com.tordalio.fansclub.module.club;

import android.content.Context;
import android.graphics.Typeface;

import com.tordalio.fansclub.ScaleTransitionPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Large club tab titles that scale as the pager moves; a tap shows that page.
 */
class ScaleTabTitleAdapter extends CommonNavigatorAdapter {
    /**
     * Holds the activity so that a tap on a title can reach its vpClub pager.
     */
    final ClubActivity activity;
    final List<String> titles;

    ScaleTabTitleAdapter(ClubActivity activity, List<String> titles) {
        this.activity = activity;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
        // index must be below titles.size(), which getCount reports to the navigator.
        titleView.setText(titles.get(index));
        titleView.setTextSize(26);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Colours are ARGB ints with full alpha: a light grey-blue for unselected titles and black
        // for the selected one.
        titleView.setNormalColor(0xFFBBCCCD);
        titleView.setSelectedColor(0xFF000000);
        // index is captured per view, so each title jumps the pager to its own page.
        titleView.setOnClickListener(v -> activity.vpClub.setCurrentItem(index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_WRAP_CONTENT makes the line as wide as the title's content instead of the whole
        // tab.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        // dip2px turns 5 dp into pixels for the screen's density, so the offset and the line
        // height keep the same physical size on every screen.
        indicator.setYOffset(UIUtil.dip2px(context, 5));
        indicator.setLineHeight(UIUtil.dip2px(context, 5));
        indicator.setColors(0xFFFF7457);
        return indicator;
    }
}
