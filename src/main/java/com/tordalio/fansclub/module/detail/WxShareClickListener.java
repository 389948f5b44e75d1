/*
 * Chooses a thumbnail URL for a moment and has Glide load it as a Bitmap into WxShareImageTarget,
 * which performs the share. User id 0 takes the club's small logo. Otherwise it takes the first
 * moment image, then the first link image, then the author's small avatar.
 */
package com.tordalio.fansclub.module.detail;

import android.view.View;

import com.bumptech.glide.Glide;

class WxShareClickListener implements View.OnClickListener {

    final SharePopupInitializer parent;

    WxShareClickListener(SharePopupInitializer p) {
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
            // Nothing is shared until the bitmap arrives; the target dismisses the popup then.
            Glide.with(parent.parent.activity).asBitmap().load(headUrl).into(new WxShareImageTarget(this));
        }
    }
}
