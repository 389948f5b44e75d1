/*
 * Handles clicks on the toolbar navigation icon of ClubRecommendActivity. It hands each click to
 * VdsAgent first, then calls the activity's onBackPressed, so the icon acts like the back key.
 */
package com.tordalio.fansclub.module.club.recommend;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class BackClickListener implements View.OnClickListener {
    final ClubRecommendActivity activity;

    BackClickListener(ClubRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.onBackPressed();
    }
}
