package com.tordalio.fansclub.module.index.fragment;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.tordalio.fansclub.ColorFlipPagerTitleView;
import com.tordalio.fansclub.R;

import net.lucode.hackware.magicindicator.b.b_2;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.a_2;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.c_2;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.d_2;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

class ColorFlipTitleAdapter extends a_2 {
    final private CommunityFragment fragment;

    ColorFlipTitleAdapter(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int a() {
        return CommunityFragment.tabTitles.length;
    }

    @Override
    public d_2 a(Context context, final int index) {
        ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
        colorFlipPagerTitleView.setText(CommunityFragment.tabTitles[index]);
        colorFlipPagerTitleView.setTextSize(18);
        colorFlipPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.tablayout_normal));
        colorFlipPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.black));
        colorFlipPagerTitleView.setOnClickListener(v -> fragment.vpContainer.setCurrentItem(index));
        return colorFlipPagerTitleView;
    }

    @Override
    public c_2 a(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setYOffset(b_2.a(context, 8));
        indicator.setLineHeight(b_2.a(context, 5));
        indicator.setColors(0xFFFF7457);
        return indicator;
    }
}
