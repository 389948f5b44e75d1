/*
 * Starts ClubRecommendActivity from the given ClubsFragment. The intent is built with the
 * fragment's activity as its context, so the fragment must be attached when the click happens.
 */
package com.tordalio.fansclub.module.club;

import android.content.Intent;
import android.view.View;

import com.tordalio.fansclub.module.club.recommend.ClubRecommendActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 推荐按钮事件绑定类
 */
class RecommendClickListener implements View.OnClickListener {

    final ClubsFragment fragment;

    RecommendClickListener(ClubsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is passed to VdsAgent before the activity starts.
        VdsAgent.onClick(this, v);
        fragment.startActivity(new Intent(fragment.getActivity(), ClubRecommendActivity.class));
    }
}
