package com.tordalio.fansclub.module.club;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

/**
 * Loads the next page of the user's clubs while the last page came back full.
 */
class ClubMineLoadMoreListener implements OnLoadMoreListener {
    final ClubMineFragment fragment;

    ClubMineLoadMoreListener(ClubMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // A page of 21 clubs is full, so there may be more behind it.
        if (fragment.club != null && fragment.club.getClubList().size() >= 21) {
            fragment.loadClubs();
        } else {
            // With no clubs loaded yet, or a short last page such as 15 clubs, paging stops here.
            fragment.rvClubList.setNoMore(true);
        }
    }
}
