/*
 * On a load-more event, decides whether ClubRecommendFragment fetches another page, based on the
 * size of the last response.
 */
package com.tordalio.fansclub.module.club;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

class ClubRecommendLoadMoreListener implements OnLoadMoreListener {
    final ClubRecommendFragment fragment;

    ClubRecommendLoadMoreListener(ClubRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // No response has arrived yet, so nothing is fetched.
        if (fragment.club == null) {
            return;
        }
        // A last page of 21 or more items leads to another fetch; a shorter or empty one marks the
        // list as having no more.
        if (fragment.club.getClubList().size() >= 21) {
            fragment.loadClubs();
        } else {
            fragment.rvClubList.setNoMore(true);
        }
    }
}
