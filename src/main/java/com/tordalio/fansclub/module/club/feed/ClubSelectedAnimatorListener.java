/*
 * Mirrors a view animation's running state into the fragment's hasMore flag: true from start, and
 * false once the animation ends or is cancelled, so it stays true only while the animation runs.
 */
package com.tordalio.fansclub.module.club.feed;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

class ClubSelectedAnimatorListener implements ViewPropertyAnimatorListener {

    final ClubSelectedFragment fragment;

    ClubSelectedAnimatorListener(ClubSelectedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(View view) {
        fragment.hasMore = true;
    }

    @Override
    public void onAnimationEnd(View view) {
        fragment.hasMore = false;
    }

    @Override
    public void onAnimationCancel(View view) {
        fragment.hasMore = false;
    }
}
