/*
 * Shows the toolbar title only when the offset equals the action bar height minus the app bar
 * height, that is, when the app bar is fully collapsed. For example, 56 - 200 = -144. Any other
 * offset hides the title.
 */
package com.tordalio.fansclub.module.login;

import android.support.design.widget.AppBarLayout;
import android.view.View;

class ToolbarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final ChooseClubActivity activity;

    ToolbarOffsetListener(ChooseClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (activity.getSupportActionBar().getHeight() - appBarLayout.getHeight() == verticalOffset) {
            activity.toolbarName.setVisibility(View.VISIBLE);
        } else {
            activity.toolbarName.setVisibility(View.GONE);
        }
    }
}
