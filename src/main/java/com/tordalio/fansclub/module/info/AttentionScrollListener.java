/*
 * Reports scrolling of the attention list over EventBus as Integer events and records the visible
 * range. The fragment's lastTag lets the scroll-up event fire once; an empty visible range resets
 * the tag to "null" and arms it again.
 */
package com.tordalio.fansclub.module.info;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.greenrobot.eventbus.EventBus;

class AttentionScrollListener implements LRecyclerView.LScrollListener {
    final AttantionFeedListFragment fragment;
    int lastVisiblePosition;
    int firstVisiblePosition;

    AttentionScrollListener(AttantionFeedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(int state) {

    }

    @Override
    public void onScrolled(int firstVisibleItem, int visibleItemCount) {
        // A visible count of 0 resets lastTag and posts 20, so the next scroll up posts 21 again.
        if (visibleItemCount == 0) {
            fragment.lastTag = "null";
            EventBus.getDefault().post(new Integer(20));
        }
        // Both visible positions are read from the fragment's layoutManager on every onScrolled
        // call.
        firstVisiblePosition = fragment.layoutManager.findFirstVisibleItemPosition();
        lastVisiblePosition = fragment.layoutManager.findLastVisibleItemPosition();
    }

    @Override
    public void onScrollUp() {

        // Repeated scroll-up callbacks post 21 only once, until onScrolled resets the tag.
        if (!fragment.lastTag.equals("up")) {
            fragment.lastTag = "up";
            EventBus.getDefault().post(new Integer(21));
        }

    }

    @Override
    public void onScrollDown() {

    }

}
