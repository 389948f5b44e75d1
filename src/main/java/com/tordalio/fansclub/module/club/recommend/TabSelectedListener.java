/*
 * Links the vertical tab strip to the vertical pager: selecting a tab shows the page at the same
 * position, and reselecting does nothing.
 */
package com.tordalio.fansclub.module.club.recommend;

import com.draleno.corelib.widget.verticaltablayout.TabView;
import com.draleno.corelib.widget.verticaltablayout.VerticalTabLayout;

class TabSelectedListener implements VerticalTabLayout.OnTabSelectedListener {
    final ClubRecommendActivity activity;

    TabSelectedListener(ClubRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabView tab, int position) {
        // false switches pages without a smooth scroll; tab and page positions match because both
        // are built from the same category order.
        activity.vvpClub.setCurrentItem(position, false);
    }

    @Override
    public void onTabReselected(TabView tab, int position) {
    }
}
