/*
 * Feeds the CommunityFragment pager its prebuilt fragments: the page count comes from the static
 * tabTitles array, and each page is the fragment at the same index in the fragment's list, which
 * must hold at least that many entries.
 */
package com.tordalio.fansclub.module.index.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class CommunityPagerAdapter extends FragmentPagerAdapter {

    final CommunityFragment fragment;

    CommunityPagerAdapter(CommunityFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return CommunityFragment.tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragment.fragments.get(position);
    }
}
