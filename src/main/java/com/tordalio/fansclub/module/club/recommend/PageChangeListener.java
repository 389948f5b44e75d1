package com.tordalio.fansclub.module.club.recommend;

import android.support.v4.view.ViewPager;

/**
 * Selects the category tab of the page the pager moved to.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final ClubRecommendActivity activity;

    PageChangeListener(ClubRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the category tabs in step when the page changes by a swipe.
        activity.vtlClubType.setTabSelected(position);
    }
}
