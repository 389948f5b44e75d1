package com.tordalio.fansclub.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tordalio.fansclub.R;
import com.draleno.corelib.util.ClickDebouncer;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Advances the club guide from its first layer to the layer that says hi in the club.
 */
class ClubGuideBeginClickListener implements View.OnClickListener {
    final ClubGuideLayoutListener layoutListener;
    final View layer;

    ClubGuideBeginClickListener(ClubGuideLayoutListener layoutListener, View parent) {
        this.layoutListener = layoutListener;
        this.layer = parent;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // removeViewInLayout takes the first layer off without requesting a layout pass; the
        // addView below requests one, so the swap shows in a single pass.
        layoutListener.guideView.removeViewInLayout(layer);
        // Inflated with no parent, so the layout_ attributes on the layout's root are dropped and
        // addView gives it the guide view's default LayoutParams.
        View parent = LayoutInflater.from(layoutListener.guideView.getContext()).inflate(R.layout.popwindow_guide_publish, null);
        TextView btn = parent.findViewById(R.id.tv_guide_publish);
        // Debounced so a quick double tap cannot send the greeting twice.
        ClickDebouncer.bindDebouncedClick(btn, new ShareClickListener(layoutListener));
        layoutListener.guideView.addView(parent);
    }
}
