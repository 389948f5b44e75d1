/*
 * One-shot layout listener. It waits until the header has been measured, then gives the background
 * image the header's height and loads the club logo into it, so the logo covers exactly the area
 * behind the header.
 */
package com.tordalio.fansclub.module.club.page;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.tordalio.fansclub.entity.ClubListBean;
import com.draleno.corelib.imageloader.ImageLoaderManager;

/**
 * Sizes the page background to the measured header height and loads the club logo into it.
 */
class PageHeadLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ClubPageActivity activity;

    final ClubListBean clubBean;

    PageHeadLayoutListener(ClubPageActivity activity, ClubListBean bean) {
        this.activity = activity;
        this.clubBean = bean;
    }

    @Override
    public void onGlobalLayout() {

        // Removed first, because changing the layout params triggers another layout pass that
        // would otherwise call this listener again and again.
        activity.llClubPageHead.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        int headHeight = activity.llClubPageHead.getMeasuredHeight();
        ViewGroup.LayoutParams layoutParams = activity.ivClubPageBg.getLayoutParams();
        layoutParams.height = headHeight;
        activity.ivClubPageBg.setLayoutParams(layoutParams);
        ImageLoaderManager.getInstance().loadImage(activity, clubBean.getClubLogo(), activity.ivClubPageBg);
    }
}
