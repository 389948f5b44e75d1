/*
 * Supplies the tab strip above the search pager: one title for each entry in the activity's
 * mDataList, plus a line indicator under the selected tab. Each title gets a TabClickListener that
 * carries its index, and tapping it switches the pager to that page.
 */
package com.tordalio.fansclub.module.search;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.tordalio.fansclub.ColorFlipPagerTitleView;
import com.tordalio.fansclub.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

class SearchTabAdapter extends CommonNavigatorAdapter {
    final SearchActivity activity;

    SearchTabAdapter(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
        public int getCount() {
        // A null list gives zero tabs instead of failing.
        return activity.mDataList == null ? 0 : activity.mDataList.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(1);
        // The offset and line height are given in dp and converted to pixels for the current
        // screen density.
        indicator.setYOffset(UIUtil.dip2px(context, 9));
        indicator.setLineHeight(UIUtil.dip2px(context, 5));
        indicator.setColors(0xFFFF7457);
        return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
        ColorFlipPagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
        // The title text and the click target use the same index, so tab n always selects page n.
        simplePagerTitleView.setText(activity.mDataList.get(index));
        simplePagerTitleView.setTextSize(16);
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(activity,R.color.tablayout_normal));
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activity,R.color.black));
        simplePagerTitleView.setOnClickListener(new TabClickListener(this, index));
        return simplePagerTitleView;
        }
    }
