package com.tordalio.fansclub.module.publish;

import android.support.v4.view.ViewPager;

/**
 * Selects the category tab of the page the pager moved to.
 */
class ClubPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final PublishClubActivity activity;

    ClubPageChangeListener(PublishClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Page position is used as the tab index, so pages and tabs must stay in the same order.
        activity.vtlClubType.setTabSelected(position);
    }
}
