/*
 * Builds the tab titles and the underline indicator for a MagicIndicator CommonNavigator over the
 * activity's tag pager. The list it is given is held as is, and each entry must be a CharSequence,
 * because getTitleView casts it. Every title gets its own TagTabClickListener with its index, and
 * a tap on it moves the activity's pager to that page. Colours come from the activity's resources,
 * not from the context the navigator passes in.
 */
package com.tordalio.fansclub.module.tags;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.tordalio.fansclub.ColorFlipPagerTitleView;
import com.tordalio.fansclub.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

class TagsNavigatorAdapter extends CommonNavigatorAdapter {

    final TagsActivity activity;
    final List items;

    TagsNavigatorAdapter(TagsActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }


    @Override
    public int getCount() {
        // A null list is treated as empty, which gives zero tabs instead of a
        // NullPointerException.
        return items == null ? 0 : items.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int i) {
        ColorFlipPagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
        // The entry is cast to CharSequence, so a non-text entry throws ClassCastException.
        simplePagerTitleView.setText((CharSequence) items.get(i));
        simplePagerTitleView.setTextSize(16);
        // Unselected titles use the normal tab colour and the selected title is black.
        // ColorFlipPagerTitleView switches between the two as the pager moves.
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.tablayout_normal));
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.black));
        simplePagerTitleView.setOnClickListener(new TagTabClickListener(this, i));
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed width set below instead of the title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        // Sizes given in dp are converted to pixels for the screen density. For example, the 20 dp
        // width becomes 40 px at density 2.0.
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setLineWidth(UIUtil.dip2px(context, 20));
        indicator.setRoundRadius(UIUtil.dip2px(context, 3));
        // An accelerating start and a decelerating end make the line's two edges move at different
        // speeds as it slides between tabs.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        // Only one colour is passed, so every tab's indicator uses it.
        indicator.setColors(ContextCompat.getColor(activity, R.color.mainRed));

        return indicator;
    }
}
