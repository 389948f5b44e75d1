/*
 * Polls the info list every 100 ms through postDelayed and calls forceToRefresh once its scroll
 * state is idle.
 */
package com.tordalio.fansclub.module.info;

import android.support.v7.widget.RecyclerView;

class InfoScrollToTopTask implements  Runnable  {
	final  InfoFragment fragment;

	InfoScrollToTopTask (InfoFragment fragment) {
		this.fragment = fragment;
    }

	@Override
	public void run() {
		if(fragment.rvHome.getScrollState() == RecyclerView.SCROLL_STATE_IDLE){
			fragment.rvHome.forceToRefresh();
		}else {
			fragment.rvHome.postDelayed(this,100);
		}

	}
}
