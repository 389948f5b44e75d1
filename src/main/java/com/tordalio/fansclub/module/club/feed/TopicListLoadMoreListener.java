/*
 * Forwards every load-more event to the fragment's loadTopics without any size check;
 * TopicDataCallback decides when paging ends.
 */
package com.tordalio.fansclub.module.club.feed;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

class TopicListLoadMoreListener implements OnLoadMoreListener {

    final ClubTopicListFragment topicFragment;

    TopicListLoadMoreListener(ClubTopicListFragment topicFragment){
        this.topicFragment = topicFragment;
    }

    @Override
    public void onLoadMore() {
        topicFragment.loadTopics();
    }


}
