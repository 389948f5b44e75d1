/*
 * Handles the second share option in the selected feed's share popup. It chooses a cover image for
 * the moment, loads it as a bitmap with Glide, and leaves SelectedTimelineShareTarget to send the
 * webpage share once the bitmap arrives.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.View;

import com.bumptech.glide.Glide;
import com.tordalio.fansclub.module.ResouceEnum;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class SelectedTimelineShareClickListener implements View.OnClickListener {

    final SelectedSharePopupListener holder;

    SelectedTimelineShareClickListener(SelectedSharePopupListener holder) {
        this.holder = holder;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Does nothing once the owning holder's popup is null.
        if (holder.item.holder.popupWindow != null) {
            String coverImg1 = "";
            // Cover priority is the club logo for the CLUB role, then the first moment image, then
            // the first link image, then the head image. For example, a non-club moment with one
            // image uses that image.
            if (holder.item.holder.role == ResouceEnum.role.CLUB) {
                coverImg1 = holder.item.moment.getClubInfo().getClubLogo();
            } else if (holder.item.moment.getImages() != null && holder.item.moment.getImages().size() > 0) {
                coverImg1 = holder.item.moment.getImages().get(0);
            } else if (holder.item.moment.getLink() != null && holder.item.moment.getLink().getImgList() != null && holder.item.moment.getLink().getImgList().size() > 0) {
                coverImg1 = holder.item.moment.getLink().getImgList().get(0);
            } else {
                coverImg1 = holder.item.moment.getHeadImg();
            }
            // The load is asynchronous, and the popup stays open until the target dismisses it.
            Glide.with(holder.item.holder.context)
                    .asBitmap().load(coverImg1).into(new SelectedTimelineShareTarget(this));
        }
    }


}
