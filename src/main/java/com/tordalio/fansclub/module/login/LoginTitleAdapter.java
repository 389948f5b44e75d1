/*
 * Supplies the tab titles and the line indicator for a MagicIndicator CommonNavigator on the login
 * screen. The navigator asks getCount() how many tabs to build and calls getTitleView() for each
 * index. getIndicator() gives it one line indicator. Each title view gets a TabClickListener built
 * from this adapter and that tab's index.
 */
package com.tordalio.fansclub.module.login;

import android.content.Context;
import android.graphics.Color;

import com.tordalio.fansclub.ColorFlipPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

class LoginTitleAdapter extends CommonNavigatorAdapter {


    final LoginActivity loginActivity;
    /**
     * This is a raw list, and each element is cast to CharSequence when its tab is built, so an
     * element of any other type throws ClassCastException at that point.
     */
    final List titles;

    LoginTitleAdapter(LoginActivity loginActivity, List titles) {
        this.loginActivity = loginActivity;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null list yields zero tabs instead of failing; a list of two titles yields two tabs.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ColorFlipPagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
        simplePagerTitleView.setText((CharSequence) titles.get(index));
        simplePagerTitleView.setTextSize(16F);
        simplePagerTitleView.setmPadding(15);
        simplePagerTitleView.setNormalColor(0x55FFFFFF);
        simplePagerTitleView.setSelectedColor(Color.WHITE);
        simplePagerTitleView.setOnClickListener(new TabClickListener(this,index));
        return simplePagerTitleView;
    }


    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(1);
        // Both offsets are converted through dip2px so they scale with screen density; for
        // example, 9 dp is about 27 px at density 3.
        indicator.setYOffset(UIUtil.dip2px(context, 9));
        indicator.setLineHeight(UIUtil.dip2px(context, 5));
        indicator.setColors(0xFFFF7457);
        return indicator;
    }
}
