/*
 * Keeps the status bar and toolbar in step with the collapsing header. The app bar reports its
 * vertical offset as it scrolls, and this listener picks the expanded or collapsed status bar
 * style and then applies it.
 */
package com.tordalio.fansclub.module.club.page;

import android.support.design.widget.AppBarLayout;

import com.tordalio.fansclub.R;
import com.draleno.corelib.widget.statusbar.StatusBarHelper;

/**
 * Switches the status bar style depending on whether the app bar is fully expanded.
 */
class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    final ClubPageActivity activity;

    AppBarOffsetListener(ClubPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

        // Only an offset of exactly 0 counts as fully expanded; a scroll of even one pixel takes
        // the collapsed branch. The expanded branch leaves the navigation icon unchanged.
        if (i == 0) {
            StatusBarHelper.setExpandedStyle(activity);
            StatusBarHelper.applyStyle(activity);
        } else {
            StatusBarHelper.setCollapsedStyle(activity);
            StatusBarHelper.applyStyle(activity);
            activity.toolbar.setNavigationIcon(R.drawable.icon_back_black);
        }
    }
}
