/*
 * Handles the first share option in the topic feed's share popup, reading the moment and popup
 * through item.adapterHolder. It chooses a cover image, loads it with Glide and hands the bitmap
 * to TopicSessionShareTarget.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.View;

import com.bumptech.glide.Glide;
import com.tordalio.fansclub.module.ResouceEnum;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class TopicSessionShareClickListener implements View.OnClickListener {

    final TopicSharePopupListener holder;

    TopicSessionShareClickListener(TopicSharePopupListener holder) {
        this.holder = holder;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Does nothing once the adapter holder's popup is null.
        if (holder.item.adapterHolder.popupWindow != null) {
            String coverImg = "";
            // Cover priority is the club logo for the CLUB role, then the first moment image, then
            // the first link image, then the head image. For example, with no images and no link,
            // the head image is used.
            if (holder.item.adapterHolder.role == ResouceEnum.role.CLUB) {
                coverImg = holder.item.bean.getClubInfo().getClubLogo();
            } else if (holder.item.bean.getImages() != null && holder.item.bean.getImages().size() > 0) {
                coverImg = holder.item.bean.getImages().get(0);
            } else if (holder.item.bean.getLink() != null && holder.item.bean.getLink().getImgList() != null && holder.item.bean.getLink().getImgList().size() > 0) {
                coverImg = holder.item.bean.getLink().getImgList().get(0);
            } else {
                coverImg = holder.item.bean.getHeadImg();
            }
            Glide.with(holder.item.adapterHolder.context)
                    .asBitmap().load(coverImg).into(new TopicSessionShareTarget(this));
            // The popup is dismissed right after the load starts, before the bitmap arrives, and
            // the target dismisses it again when it finishes.
            holder.item.adapterHolder.popupWindow.dismiss();
        }
    }


}
