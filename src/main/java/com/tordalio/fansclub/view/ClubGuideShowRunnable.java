/*
 * Makes the given ClubGuideView visible when run, so a caller can defer showing it to a later turn
 * of the message loop.
 */
package com.tordalio.fansclub.view;

import android.view.View;

class ClubGuideShowRunnable implements Runnable {
    final ClubGuideView guideView;

    ClubGuideShowRunnable(ClubGuideView guideView) {this.guideView = guideView;}

    @Override
    public void run() {
        guideView.setVisibility(View.VISIBLE);
    }
}
