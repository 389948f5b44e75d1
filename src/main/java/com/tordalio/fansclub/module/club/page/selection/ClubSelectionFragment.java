/*
 * Supplies the fragment_club_selection layout to BaseFragment through getLayoutRes, and
 * newInstance just constructs it; initData is empty, so the page binds no data of its own.
 */
package com.tordalio.fansclub.module.club.page.selection;

import com.tordalio.fansclub.R;
import com.draleno.corelib.base.BaseFragment;

/**
 * 精选
 */
public class ClubSelectionFragment extends BaseFragment {

    public static ClubSelectionFragment newInstance() {
        return new ClubSelectionFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_club_selection;
    }

    @Override
    protected void initData() {

    }
}
