/*
 * Shows the compact header views of a CommunityFragment only while its app bar is fully collapsed,
 * and hides them at every other offset, by switching four of that fragment's view fields directly.
 */
package com.tordalio.fansclub.module.index.fragment;

import android.support.design.widget.AppBarLayout;
import android.view.View;

class CommunityOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    final CommunityFragment fragment;

    CommunityOffsetListener(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset runs from 0 down to the toolbar height minus the app bar height, so with a
        // 600 px app bar and a 150 px toolbar only -450 matches.
        if (fragment.toolbar.getHeight() - appBarLayout.getHeight() == verticalOffset) {
            fragment.miCommunitySmall.setVisibility(View.VISIBLE);
            fragment.lineFind.setVisibility(View.VISIBLE);
            fragment.toolbar.setVisibility(View.VISIBLE);
            fragment.communityTitleRightSmall.setVisibility(View.VISIBLE);
        } else {
            fragment.miCommunitySmall.setVisibility(View.GONE);
            fragment.lineFind.setVisibility(View.GONE);
            fragment.toolbar.setVisibility(View.GONE);
            fragment.communityTitleRightSmall.setVisibility(View.GONE);
        }
    }
}
