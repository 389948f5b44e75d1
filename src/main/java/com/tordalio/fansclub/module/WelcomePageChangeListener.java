/*
 * Hides the circle indicator while the last welcome page is selected and shows it on every other
 * page. The scroll callbacks do nothing.
 */
package com.tordalio.fansclub.module;

import android.support.v4.view.ViewPager;
import android.view.View;

class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {
    final WelcomeActivity activity;

    WelcomePageChangeListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions count from zero, so 2 is the third and last of the three pages.
        if (position == 2) {
            activity.miWelcome.setVisibility(View.INVISIBLE);
        }else {
            activity.miWelcome.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
