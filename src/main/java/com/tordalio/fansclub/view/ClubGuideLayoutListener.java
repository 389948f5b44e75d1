/*
 * Fills a ClubGuideView with its first guide layer once the view has been laid out, choosing the
 * layout and click handler from the view's guide type. Each handler it creates keeps a reference
 * to this listener, so later steps can reach the guide view and its context. The listener
 * unregisters itself through ClubGuideView.removeLayoutListener on both the shown and the
 * dismissed path, so it acts once per registration.
 */
package com.tordalio.fansclub.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordalio.fansclub.R;
import com.draleno.corelib.util.ClickDebouncer;

class ClubGuideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ClubGuideView guideView;
    final Context context;

    ClubGuideLayoutListener(ClubGuideView guideView, Context context) {
        this.guideView = guideView;
        this.context = context;
    }

    @Override
    public void onGlobalLayout() {
        View parent = null;
        // Chooses the first layer by guide type; for any other type parent stays null and
        // the guide is removed without showing.
        if (ClubGuideView.GuideType.club == guideView.type) {
            parent = LayoutInflater.from(guideView.getContext()).inflate(R.layout.popwindow_guide_first, null);
            TextView tvGuideBigin = parent.findViewById(R.id.tv_guide_bigin);
            tvGuideBigin.setOnClickListener(new ClubGuideBeginClickListener(this, parent));
        } else if (ClubGuideView.GuideType.clubpage == guideView.type) {
            parent = LayoutInflater.from(guideView.getContext()).inflate(R.layout.popwindow_guide_club_first, null);
            TextView tvGuideClubFirst = parent.findViewById(R.id.tv_guide_club_first);
            tvGuideClubFirst.setOnClickListener(new ClubDetailGuideClickListener(this, parent));
        } else if (ClubGuideView.GuideType.publish == guideView.type) {
            parent = LayoutInflater.from(guideView.getContext()).inflate(R.layout.popwindow_guide_publish, null);
            TextView btn = parent.findViewById(R.id.tv_guide_publish);
            // Bound through ClickDebouncer rather than setOnClickListener, because a tap here
            // starts a share request through ClubRepository.
            ClickDebouncer.bindDebouncedClick(btn, new ShareClickListener(this));
        }
        if (parent == null) {
            ClubGuideView.removeLayoutListener(guideView, this);
            // Dismiss is posted rather than called directly, so it runs after the current layout
            // pass has finished.
            guideView.post(guideView::dismiss);
            return;
        }
        // MATCH_PARENT RelativeLayout params make the layer cover the whole guide view.
        parent.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        guideView.addView(parent);
        ClubGuideView.removeLayoutListener(guideView, this);
    }
}
