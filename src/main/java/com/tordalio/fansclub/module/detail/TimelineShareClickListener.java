/*
 * Picks a thumbnail for sharing a moment and loads it as a Bitmap with Glide;
 * TimelineShareImageTarget sends the share once the bitmap is ready. A moment with user id 0 uses
 * the club's small logo. Otherwise it uses the first image, then the link's first image, then the
 * author's small avatar.
 */
package com.tordalio.fansclub.module.detail;

import android.view.View;

import com.bumptech.glide.Glide;

class TimelineShareClickListener implements View.OnClickListener {

    final SharePopupInitializer parent;

    TimelineShareClickListener(SharePopupInitializer p) {
        parent = p;
    }

    @Override
    public void onClick(View v) {
        if (parent.parent.activity.mPopupWindow != null) {
            String headUrl;
            if (parent.parent.moment.getUserId() == 0) {//官方帖子使用ClubLogoSmall
                headUrl = parent.parent.moment.getClubInfo().getClubLogoSmall();
            } else {
                if (parent.parent.moment.getImages() != null && parent.parent.moment.getImages().size() > 0) {//有图
                    headUrl = parent.parent.moment.getImages().get(0);
                } else if (parent.parent.moment.getLink() != null && parent.parent.moment.getLink().getImgList() != null && parent.parent.moment.getLink().getImgList().size() > 0) {//有链接
                    headUrl = parent.parent.moment.getLink().getImgList().get(0);
                } else {//纯文字
                    headUrl = parent.parent.moment.getHeadImgSmall();
                }
            }
            // The popup stays open during the load; it is dismissed in the target's
            // onResourceReady after sharing.
            Glide.with(parent.parent.activity).asBitmap().load(headUrl).into(new TimelineShareImageTarget(this));
        }
    }
}
