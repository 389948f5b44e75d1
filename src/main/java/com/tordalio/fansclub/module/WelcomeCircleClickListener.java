/*
 * Moves the welcome pager to the page of the clicked circle, so position has to be a page index
 * from 0 to 2.
 */
package com.tordalio.fansclub.module;

import com.tordalio.fansclub.view.ScaleCircleNavigator;

class WelcomeCircleClickListener implements ScaleCircleNavigator.OnCircleClickListener {
    final WelcomeActivity activity;

    WelcomeCircleClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCircleClick(int position) {
        activity.vpWelcome.setCurrentItem(position);
    }
}
