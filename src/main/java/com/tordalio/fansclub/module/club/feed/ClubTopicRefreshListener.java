/*
 * On refresh, clears the topic fragment's adapter, resets its page to 0, then reloads, so
 * loadTopics runs with page 0.
 */
package com.tordalio.fansclub.module.club.feed;

import com.github.jdsjlzx.interfaces.OnRefreshListener;

class ClubTopicRefreshListener implements OnRefreshListener {

    final ClubTopicListFragment fragment;

    ClubTopicRefreshListener(ClubTopicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.adapter.clearItems();
        fragment.page = 0;
        fragment.loadTopics();
    }
}
