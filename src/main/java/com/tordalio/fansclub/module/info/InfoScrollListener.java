/*
 * Posts Integer events 10 and 11 on EventBus as the info list scrolls and logs each state change.
 * The fragment's loadState lets the scroll-up event fire once until an empty visible range resets
 * it.
 */
package com.tordalio.fansclub.module.info;

import com.draleno.corelib.util.Logger;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.greenrobot.eventbus.EventBus;

class InfoScrollListener implements LRecyclerView.LScrollListener {
    final InfoFragment fragment;

    InfoScrollListener(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Logs each scroll state change through Logger.error.
        Logger.error("state" + state);
    }

    @Override
    public void onScrolled(int firstVisibleItem, int visibleItemCount) {
        // A visible count of 0 sets loadState to "null" and posts 10, re-arming the scroll-up
        // event.
        if (visibleItemCount == 0) {
            fragment.loadState = "null";

            EventBus.getDefault().post(new Integer(10));
        }
    }

    @Override
    public void onScrollUp() {

        // Posts 11 only on the first scroll up after a reset.
        if (!fragment.loadState.equals("up")) {
            fragment.loadState = "up";
            EventBus.getDefault().post(new Integer(11));
        }
    }

    @Override
    public void onScrollDown() {

    }


}
