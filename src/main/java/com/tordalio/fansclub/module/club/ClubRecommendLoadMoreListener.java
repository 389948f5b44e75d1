package com.tordalio.fansclub.module.club;

import com.github.jdsjlzx.b.e_2;

class ClubRecommendLoadMoreListener implements e_2 {
    final ClubRecommendFragment fragment;

    ClubRecommendLoadMoreListener(ClubRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        // A response with 21 or more clubs is taken as a full page, so another load is requested.
        if (fragment.club.getClubList().size() >= 21) {
            fragment.loadClubs();
        } else {
            fragment.rvClubList.setNoMore(true);
        }
    }
}
