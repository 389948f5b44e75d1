/*
 * Opens ClubPageActivity for the club in the tapped row of ClubMineFragment's list.
 */
package com.tordalio.fansclub.module.club;

import android.view.View;

import com.tordalio.fansclub.entity.ClubListBean;
import com.tordalio.fansclub.module.club.page.ClubPageActivity;
import com.github.jdsjlzx.interfaces.OnItemClickListener;

class ClubMineItemClickListener implements OnItemClickListener {
    final ClubMineFragment fragment;

    ClubMineItemClickListener(ClubMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The club id is read from the fragment's adapter at the clicked position; get throws for
        // a position outside the item list.
        int clubId = ((ClubListBean) fragment.adapter.getItems().get(position)).getClubId();
        ClubPageActivity.start(fragment.getActivity(), clubId);
    }
}
