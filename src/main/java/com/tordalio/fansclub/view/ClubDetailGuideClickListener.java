/*
 * Handles a tap on the first club-page guide layer. It takes that layer out of the guide view and
 * adds the next layer, whose publish button gets a GuidePublishClickListener. That listener
 * reaches back through this object to the shared layout listener's guide view and context.
 */
package com.tordalio.fansclub.view;

import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;

import com.tordalio.fansclub.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ClubDetailGuideClickListener implements View.OnClickListener {
    final ClubGuideLayoutListener layoutListener;
    final View layer;

    ClubDetailGuideClickListener(ClubGuideLayoutListener layoutListener, View parent) {
        this.layoutListener = layoutListener;
        this.layer = parent;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // removeViewInLayout does not request a layout itself; the addView below does, so one
        // relayout covers both changes.
        layoutListener.guideView.removeViewInLayout(layer);

        View parent = LayoutInflater.from(layoutListener.guideView.getContext()).inflate(R.layout.popwindow_guide_club_detail, null);
        FloatingActionButton fabGuidePublish = parent.findViewById(R.id.fab_guide_publish);
        fabGuidePublish.setOnClickListener(new GuidePublishClickListener(this));
        layoutListener.guideView.addView(parent);
    }
}
