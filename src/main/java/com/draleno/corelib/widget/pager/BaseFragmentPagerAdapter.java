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

    /**
     * Each fragment instance has its own id, so a new adapter over new fragments (a new search)
     * shows them rather than the ones the fragment manager kept from the previous adapter.
     */
    @Override
    public long getItemId(int position) {
        // getItem returns the held instance, so a fragment keeps the same id for as long as this
        // adapter holds it.
        return System.identityHashCode(getItem(position));
    }
}
