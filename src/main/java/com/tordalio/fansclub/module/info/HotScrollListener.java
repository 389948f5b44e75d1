/*
 * Posts Integer events 30 and 31 on EventBus as the hot list scrolls. It uses the fragment's
 * lastTag so the scroll-up event fires once, until an empty visible range resets the tag.
 */
package com.tordalio.fansclub.module.info;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.greenrobot.eventbus.EventBus;

class HotScrollListener implements LRecyclerView.LScrollListener {
    final HomeHotListFragment fragment;

    HotScrollListener(HomeHotListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(int state) {

    }

    @Override
    public void onScrolled(int firstVisibleItem, int visibleItemCount) {
        // A visible count of 0 sets lastTag to "null" and posts 30, which re-arms the single
        // scroll-up event.
        if (visibleItemCount == 0) {
            fragment.lastTag = "null";
            EventBus.getDefault().post(new Integer(30));
        }
    }

    @Override
    public void onScrollUp() {
        // Only the first scroll up after a reset posts 31.
        if (!fragment.lastTag.equals("up")) {
            fragment.lastTag = "up";
            EventBus.getDefault().post(new Integer(31));
        }
    }

    @Override
    public void onScrollDown() {

    }

}
