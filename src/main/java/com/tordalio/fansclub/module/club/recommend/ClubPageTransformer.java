package com.tordalio.fansclub.module.club.recommend;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shrinks and fades neighbouring pages as they scroll vertically; off-screen pages are fully
 * hidden.
 */
class ClubPageTransformer implements ViewPager.PageTransformer {
    final ClubRecommendActivity activity;

    ClubPageTransformer(ClubRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen above.
            page.setAlpha(0);

        } else if (position <= 1) { // [-1,1]

            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(0.75f, 1 - Math.abs(position));
            // Half the space freed by scaling; at scale 0.8 and height 1000, this is 100.
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            // Pages above shift down and pages below shift up, pulling both toward the centre.
            if (position < 0) {
                page.setTranslationY(vertMargin - horzMargin / 2);
            } else {
                page.setTranslationY(-vertMargin + horzMargin / 2);
            }

            // Scale the page down (between 0.75 and 1)
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

            // Fade the page relative to its size.
            page.setAlpha(0.75f + (scaleFactor - 0.75f) / (1 - 0.75f) * (1 - 0.75f));

        } else { // (1,+Infinity]
            // This page is way off-screen below.
            page.setAlpha(0);
        }

    }
}
