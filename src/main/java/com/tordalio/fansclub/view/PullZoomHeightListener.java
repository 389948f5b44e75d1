/*
 * Resizes a PullZoomListView's header on each animation frame. It sets the header's height to the
 * stored header height multiplied by the animated value.
 */
package com.tordalio.fansclub.view;

import android.animation.ValueAnimator;
import android.widget.AbsListView;

class PullZoomHeightListener implements ValueAnimator.AnimatorUpdateListener {
        final PullZoomListView pullZoomListView;

        PullZoomHeightListener(PullZoomListView pullZoomListView) {
            this.pullZoomListView = pullZoomListView;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float animatedValue = (float) animation.getAnimatedValue();
            AbsListView.LayoutParams localObject = (AbsListView.LayoutParams)pullZoomListView.headerView.getLayoutParams();
            // With headerHeight 300 and an animated value of 1.5, the header becomes 450 pixels
            // tall; the int cast drops any fraction.
            localObject.height = (int)(pullZoomListView.headerHeight * animatedValue);
            pullZoomListView.headerView.setLayoutParams(localObject);
        }
    }
