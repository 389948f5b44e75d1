package com.tordalio.fansclub.module.publish;

import android.support.v4.view.ViewPager;
import android.view.View;

class ZoomPageTransformer implements ViewPager.PageTransformer {
    final PublishClubActivity activity;

    ZoomPageTransformer(PublishClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void transformPage(View view, float position) {

        float MIN_SCALE = 0.75f;
        float MIN_ALPHA = 0.75f;
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        // Pages that are fully off-screen are hidden.
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);

        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            // Shifts the page vertically in opposite directions depending on whether it lies to
            // the left or the right of centre.
            if (position < 0) {
                view.setTranslationY(vertMargin - horzMargin / 2);
            } else {
                view.setTranslationY(-vertMargin + horzMargin / 2);
            }

            // Scale the page down (between MIN_SCALE and 1)
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            // Fade the page relative to its size.
            view.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }
    }
}
