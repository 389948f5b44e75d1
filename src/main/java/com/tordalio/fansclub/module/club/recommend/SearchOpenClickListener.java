/*
 * Opens SearchClubActivity when the search bar in ClubRecommendActivity is tapped. It hands the
 * click to VdsAgent first, and the recommend activity serves as the starting context.
 */
package com.tordalio.fansclub.module.club.recommend;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class SearchOpenClickListener implements View.OnClickListener {
    final ClubRecommendActivity activity;

    SearchOpenClickListener(ClubRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.startActivity(new Intent(activity, SearchClubActivity.class));
    }
}
