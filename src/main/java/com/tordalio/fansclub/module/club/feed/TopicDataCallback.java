/*
 * Handles a page of topic moments. It stores the response and its last id on the fragment, zeroes
 * each moment's club id and appends the moments. It then ends the refresh and marks the list
 * finished when the page looks like the last one.
 */
package com.tordalio.fansclub.module.club.feed;

import com.tordalio.fansclub.entity.ResouseBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class TopicDataCallback extends BusinessCallback {
    final ClubTopicListFragment topicFragment;

    TopicDataCallback(ClubTopicListFragment topicFragment,BaseView baseView){
        super(baseView);
        this.topicFragment = topicFragment;
    }

    @Override
    public void onSuccess(Object bean) {
        ResouseBean resouseBean = (ResouseBean) bean;
        topicFragment.resouse = resouseBean;
        topicFragment.page = topicFragment.resouse.getLastId();
        // When the moment list is null, nothing is appended and the refresh indicator is never
        // completed.
        if(topicFragment.resouse.getMomentList()!=null){
            for(int i=0;i<topicFragment.resouse.getMomentList().size();i++){
                // Every moment's club id is set to 0 before the adapter receives it.
                topicFragment.resouse.getMomentList().get(i).setClubId(0);
            }
            topicFragment.adapter.appendItems(topicFragment.resouse.getMomentList());
            if(topicFragment.lrvFeedList!=null){
                topicFragment.lrvFeedList.refreshComplete(topicFragment.resouse.getMomentList().size());
                // Paging ends when fewer than 10 moments arrived or the last id is 0. For example,
                // 10 moments with last id 0 still end paging.
                if(topicFragment.resouse.getMomentList().size()<10 || topicFragment.page == 0){
                    topicFragment.lrvFeedList.setNoMore(true);
                }
            }
        }
    }

}
