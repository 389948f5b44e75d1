/*
 * Decides whether the selected feed can page further, based on the size of the last response
 * stored on the fragment.
 */
package com.tordalio.fansclub.module.club.feed;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

class SelectedLoadMoreListener implements OnLoadMoreListener {

    final ClubSelectedFragment selectedFragment;

    SelectedLoadMoreListener(ClubSelectedFragment selectedFragment){
        this.selectedFragment = selectedFragment;
    }

    @Override
    public void onLoadMore() {
        // With 10 or more moments in the last response, loadFeeds runs. A last page of 7 sets
        // no-more instead.
        if(selectedFragment.resouse.getMomentList().size()>=10){
            selectedFragment.loadFeeds();
        }else{
            selectedFragment.lrvFeedList.setNoMore(true);
        }


    }


}
