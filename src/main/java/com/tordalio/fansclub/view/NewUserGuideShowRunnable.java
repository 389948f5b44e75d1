/*
 * Makes the given NewUserGuideView visible when run, so a caller can defer showing it to a later
 * turn of the message loop.
 */
package com.tordalio.fansclub.view;

import android.view.View;

class NewUserGuideShowRunnable implements Runnable {
    final NewUserGuideView guideView;

    NewUserGuideShowRunnable(NewUserGuideView guideView) {this.guideView = guideView;}

    @Override
    public void run() {
        guideView.setVisibility(View.VISIBLE);
    }
}
