/*
 * Supplies the fragment_club_community layout to BaseFragment through getLayoutRes, and
 * newInstance just constructs it; initData is empty, so it loads no data of its own.
 */
package com.tordalio.fansclub.module.club.page.community;

import com.tordalio.fansclub.R;
import com.draleno.corelib.base.BaseFragment;

public class ClubCommunityFragment extends BaseFragment {

    public static ClubCommunityFragment newInstance() {
        return new ClubCommunityFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_club_community;
    }

    @Override
    protected void initData() {

    }
}
