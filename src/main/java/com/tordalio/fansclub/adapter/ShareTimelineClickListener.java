/*
 * Starts the timeline share path. While the share popup still exists, it picks a thumbnail URL
 * from the moment and loads it as a Bitmap with Glide. ShareTimelineBitmapTarget does the share
 * once the image arrives.
 */
package com.tordalio.fansclub.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ShareTimelineClickListener implements View.OnClickListener {
    final SharePopupCallback owner;

    ShareTimelineClickListener(SharePopupCallback sharePopupCallback) {
        this.owner = sharePopupCallback;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // With no stored popup the click does nothing and no image is loaded.
        if (this.owner.owner.owner.popupWindow != null) {
            // Share thumbnail: club logo, first image, first link image, else the avatar
            String imgUrl;
            // getClubInfo() is used unchecked when the author id is 0, so such moments need club
            // info.
            if (this.owner.owner.moment.getUserId() == 0) {
                imgUrl = this.owner.owner.moment.getClubInfo().getClubLogoSmall();
            } else if (this.owner.owner.moment.getImages() != null && this.owner.owner.moment.getImages().size() > 0) {
                imgUrl = (String) this.owner.owner.moment.getImages().get(0);
            } else if (this.owner.owner.moment.getLink() == null || this.owner.owner.moment.getLink().getImgList() == null || this.owner.owner.moment.getLink().getImgList().size() <= 0) {
                imgUrl = this.owner.owner.moment.getHeadImgSmall();
            } else {
                imgUrl = (String) this.owner.owner.moment.getLink().getImgList().get(0);
            }
            Glide.with(this.owner.owner.owner.context).asBitmap().load(imgUrl).into(new ShareTimelineBitmapTarget(this));
        }
    }
}
