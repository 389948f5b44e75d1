/*
 * Decides on each load-more event whether to fetch the next page of likers or mark the list
 * finished. It uses the previous page kept on the activity, which a load callback must already
 * have set.
 */
package com.tordalio.fansclub.module.detail;

import com.tordalio.fansclub.api.ClubRepository;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

class ZanLoadMoreListener implements OnLoadMoreListener {
    ZanLoadMoreListener(ZanListActivity zanListActivity) {
        this.activity = zanListActivity;
    }

    final ZanListActivity activity;

    @Override
    public void onLoadMore() {
        // A page shorter than 20 items means there is nothing more to load
        if (activity.likeListBean.getAttitudeList().size() >= 20) {
            // Paging continues from the lastId stored by the last callback, and
            // LikeListLoadCallback updates it again.
            ClubRepository.getInstance().loadLikeList(0, activity.momentId, 20, activity.lastId, new LikeListLoadCallback(this, null));
        } else {
            activity.lrvZanList.setNoMore(true);
        }
    }
}
