/*
 * Runs a fixed five-step new-user tutorial inside a NewUserGuideView once that view has been laid
 * out. Each step inflates a layer, adds it to the guide view and wires the layer's srl_guide_next
 * button. That button removes the layer and shows the next one, so the steps can only advance in
 * order. On the fifth step the code also clicks the activity's community tab. The last button
 * dismisses the guide and opens PublishLastActivity with a NewUserGuide extra.
 */
package com.tordalio.fansclub.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.publish.PublishLastActivity;

class NewUserGuideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final NewUserGuideView guideView;
    final Context context;

    NewUserGuideLayoutListener(NewUserGuideView guideView, Context context) {
        this.guideView = guideView;
        this.context = context;
    }

    @Override
    public void onGlobalLayout() {
        View guide1 = LayoutInflater.from(guideView.getContext()).inflate(R.layout.popwindow_guide_1, null);
        guideView.addView(guide1);

        View btnNext = guide1.findViewById(R.id.srl_guide_next);
        // Each step's handler is nested inside the previous one so that it captures the layer it
        // must remove.
        btnNext.setOnClickListener(v -> {
            guideView.removeViewInLayout(guide1);
            View guide2 = LayoutInflater.from(guideView.getContext()).inflate(R.layout.popwindow_guide_2, null);
            guideView.addView(guide2);

            View btnNext2 = guide2.findViewById(R.id.srl_guide_next);
            btnNext2.setOnClickListener(v1 -> {
                guideView.removeViewInLayout(guide2);
                View guide3 = LayoutInflater.from(guideView.getContext()).inflate(R.layout.popwindow_guide_3, null);
                guideView.addView(guide3);

                View btnNext3 = guide3.findViewById(R.id.srl_guide_next);
                btnNext3.setOnClickListener(v11 -> {
                    guideView.removeViewInLayout(guide3);
                    View guide4 = LayoutInflater.from(guideView.getContext()).inflate(R.layout.popwindow_guide_4, null);
                    guideView.addView(guide4);

                    View btnNext4 = guide4.findViewById(R.id.srl_guide_next);
                    btnNext4.setOnClickListener(v111 -> {
                        guideView.removeViewInLayout(guide4);
                        View guide5 = LayoutInflater.from(guideView.getContext()).inflate(R.layout.popwindow_guide_5, null);
                        // After the fifth layer is added, the next line casts the context to an
                        // Activity, finds its ll_community LinearLayout and clicks it
                        // programmatically.
                        guideView.addView(guide5);
                        ((LinearLayout) ((Activity) guideView.getContext()).findViewById(R.id.ll_community)).callOnClick();

                        View btnNext5 = guide5.findViewById(R.id.srl_guide_next);
                        btnNext5.setOnClickListener(v1111 -> {
                            guideView.removeViewInLayout(guide5);
                            Intent intent = new Intent();
                            // The extra marks this launch of PublishLastActivity as coming from
                            // the new-user guide.
                            intent.putExtra("NewUserGuide", true);
                            intent.setClass(context, PublishLastActivity.class);
                            guideView.dismiss();
                            context.startActivity(intent);
                            guideView.dismiss();

                        });

                    });

                });

            });

        });

        // The listener unregisters right after the first layer is added, so later layout passes do
        // not add another first layer.
        NewUserGuideView.removeLayoutListener(guideView, this);
    }
}
