/*
 * Links the club activity's vertical category tabs to its pager. Selecting a tab jumps the pager
 * to the same index with no scroll animation, and reselecting a tab does nothing.
 */
package com.tordalio.fansclub.module.publish;

import com.draleno.corelib.widget.verticaltablayout.TabView;
import com.draleno.corelib.widget.verticaltablayout.VerticalTabLayout;

class ClubTabSelectListener implements VerticalTabLayout.OnTabSelectedListener {
    final PublishClubActivity activity;

    ClubTabSelectListener(PublishClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabView tabView, int position) {
        this.activity.vvpClub.setCurrentItem(position, false);
    }

    @Override
    public void onTabReselected(TabView tabView, int position) {

    }

}
