/*
 * Click handler for ClubRecommendFragment that opens ClubRecommendActivity. It reports the click
 * to the GrowingIO VdsAgent first.
 */
package com.tordalio.fansclub.module.club;

import android.content.Intent;
import android.view.View;

import com.tordalio.fansclub.module.club.recommend.ClubRecommendActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ClubRecommendOpenListener implements View.OnClickListener {
    final ClubRecommendFragment fragment;

    ClubRecommendOpenListener(ClubRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to VdsAgent before the activity is started from the fragment.
        VdsAgent.onClick(this, v);
        fragment.startActivity(new Intent(fragment.getActivity(),ClubRecommendActivity.class));
    }
}
