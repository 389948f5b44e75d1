package com.tordalio.fansclub.module.home;

import android.support.design.widget.AppBarLayout;

class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final HomeFragment fragment;

    AppBarOffsetListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if ((fragment.miHome.getHeight() - appBarLayout.getHeight()) + 80 < i) {
            fragment.lineFind.setVisibility(8);
            fragment.ivSearch.setVisibility(8);
            fragment.flNotification.setVisibility(8);
            return;
        }
        fragment.lineFind.setVisibility(0);
        fragment.ivSearch.setVisibility(0);
        fragment.flNotification.setVisibility(0);
    }
}
