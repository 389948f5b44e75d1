package com.tordalio.fansclub.module.index.fragment;

import android.content.Context;
import android.graphics.Typeface;

import com.tordalio.fansclub.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.b.b_2;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.a_2;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.c_2;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.d_2;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 主标题栏，缩放切换标题
 */
class ScaleTitleAdapter extends a_2 {
    final private CommunityFragment fragment;

    ScaleTitleAdapter(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int a() {
        return CommunityFragment.tabTitles.length;
    }

    @Override
    public d_2 a(Context context, final int index) {
        ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
        colorTransitionPagerTitleView.setText(CommunityFragment.tabTitles[index]);
        colorTransitionPagerTitleView.setTextSize(26);
        colorTransitionPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        colorTransitionPagerTitleView.setNormalColor(0xFFBBCCCD);
        colorTransitionPagerTitleView.setSelectedColor(0xFF000000);
        colorTransitionPagerTitleView.setOnClickListener(v -> fragment.vpContainer.setCurrentItem(index));
        return colorTransitionPagerTitleView;
    }

    @Override
    public c_2 a(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        linePagerIndicator.setYOffset(b_2.a(context, 5));
        linePagerIndicator.setLineHeight(b_2.a(context, 5));
        linePagerIndicator.setColors(0xFFFF7457);
        return linePagerIndicator;
    }
}
