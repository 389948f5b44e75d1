package com.draleno.corelib.widget.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * The fragment pager of {@link FragmentAdapter} under the name some screens use.
 */
public class TabFragmentAdapter<T extends Fragment> extends FragmentAdapter<T> {
    public TabFragmentAdapter(FragmentManager fm, List<T> fragments, String[] titles) {
        // Adds nothing, so its pages, ids and titles behave exactly as FragmentAdapter's.
        super(fm, fragments, titles);
    }
}
