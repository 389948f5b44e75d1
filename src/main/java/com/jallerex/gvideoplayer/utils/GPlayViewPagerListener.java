/*
 * Links video playback to a ViewPager whose pages match the tags list by index. While the pager is
 * dragging or settling, every tag is paused through GVideoManager. When it comes to rest, the tag
 * at the current item is resumed. init is the only way to create the listener and attach it.
 */
package com.jallerex.gvideoplayer.utils;

import android.support.v4.view.ViewPager;

import com.jallerex.gvideoplayer.GVideoManager;

import java.util.List;

public class GPlayViewPagerListener implements ViewPager.OnPageChangeListener {
    private List<String> tags;
    private ViewPager mViewPager;

    private GPlayViewPagerListener(ViewPager viewPager, List<String> tags) {
        this.tags = tags;
        mViewPager = viewPager;
    }

    public static void init(ViewPager mViewPager, List<String> tags) {
        mViewPager.addOnPageChangeListener(new GPlayViewPagerListener(mViewPager, tags));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // Requires tags to have at least as many entries as the pager has pages, or tags.get
            // throws IndexOutOfBoundsException.
            GVideoManager.get().onResume(tags.get(mViewPager.getCurrentItem()));
        } else {
            for (String s : tags) {
                GVideoManager.get().onPause(s);
            }
        }
    }
}
