package com.tordalio.fansclub.module.club;

import android.support.design.widget.AppBarLayout;
import android.view.View;

/**
 * Switches between the large header (indicator and recommend button) and the small one in the
 * toolbar as the app bar collapses.
 */
class ToolbarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final ClubActivity activity;

    ToolbarOffsetListener(ClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Fully collapsed: the offset equals the toolbar height minus the app bar height.
        boolean collapsed = activity.toolbar.getHeight() - appBarLayout.getHeight() == verticalOffset;
        // The small views show only at full collapse; any partial offset hides them. For example,
        // with a 56 px toolbar and a 300 px app bar, they show only at offset -244.
        activity.miClubSmall.setVisibility(collapsed ? View.VISIBLE : View.GONE);
        activity.ibClubRecommendSmall.setVisibility(collapsed ? View.VISIBLE : View.GONE);
    }
}
