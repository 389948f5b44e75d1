/*
 * Refreshes the selected feed for the fragment's club. It requests featured items with arguments 0
 * and 10, the same 10 that SelectedLoadMoreListener checks, and routes the result to
 * ClubSelectedCallback.
 */
package com.tordalio.fansclub.module.club.feed;

import com.tordalio.fansclub.api.ClubRepository;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

class SelectedRefreshListener implements OnRefreshListener {

    final ClubSelectedFragment selectedFragment;

    SelectedRefreshListener(ClubSelectedFragment selectedFragment){
        this.selectedFragment = selectedFragment;
    }

    @Override
    public void onRefresh() {
        ClubRepository.getInstance()
                .getFeaturedList(0,10, selectedFragment.clubId, new ClubSelectedCallback(this,null));
    }

}
