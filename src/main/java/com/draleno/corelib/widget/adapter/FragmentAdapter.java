package com.draleno.corelib.widget.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments, with an optional title per page (titles may be null).
 * The other fragment pager adapters in the app are this adapter under other names.
 */
public class FragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {
    private final List<T> fragments;
    private final String[] titles;

    public FragmentAdapter(FragmentManager fm, List<T> fragments, String[] titles) {
        super(fm);
        // The list is kept, not copied, so the caller's later changes to it show here.
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A titles array shorter than the list gives null titles for the later pages.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
