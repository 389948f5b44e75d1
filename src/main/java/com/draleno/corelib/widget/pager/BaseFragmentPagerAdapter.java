package com.draleno.corelib.widget.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.draleno.corelib.widget.adapter.FragmentAdapter;

import java.util.List;

/**
 * The fragment pager of {@link FragmentAdapter} under the name some screens use.
 */
public class BaseFragmentPagerAdapter<T extends Fragment> extends FragmentAdapter<T> {
    public BaseFragmentPagerAdapter(FragmentManager fm, List<T> fragments, String[] titles) {
        super(fm, fragments, titles);
    }
}
