/*
 * Builds the share card for the selected feed once the cover bitmap has loaded. It sends the card
 * through WXShare as a mini-program share, then closes the popup.
 */
package com.tordalio.fansclub.module.club.feed;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tordalio.fansclub.constant.AppConfig;
import com.tordalio.fansclub.wxapi.WXShare;

class SelectedSessionShareTarget extends SimpleTarget<Bitmap> {
    final SelectedSessionShareClickListener share;

    SelectedSessionShareTarget(SelectedSessionShareClickListener share){
        this.share = share;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

        // Title priority is non-empty content, then a non-empty link title, then the user name
        // followed by a fixed suffix.
        String title = "";
        if (!TextUtils.isEmpty(share.holder.item.moment.getContent())) {
            title = share.holder.item.moment.getContent();
        } else if (share.holder.item.moment.getLink() != null && !TextUtils.isEmpty(share.holder.item.moment.getLink().getTitle())) {
            title = share.holder.item.moment.getLink().getTitle();
        } else {
            title = share.holder.item.moment.getUserName() + "分享了一条动态";
        }

        // The description is the club name after a fixed prefix when the club info has a name,
        // otherwise a fixed tagline.
        String des = "";
        if (share.holder.item.moment.getClubInfo() != null && !TextUtils.isEmpty(share.holder.item.moment.getClubInfo().getClubName())) {
            des = "来自：" + share.holder.item.moment.getClubInfo().getClubName();
        } else {
            des = "FANSCLUB：超个性分享社区";
        }
        // The page URL is webBaseUrl + "/moment/" + id, so id 42 gives webBaseUrl + "/moment/42".
        // The id is also passed separately.
        WXShare.getInstance().shareMomentMiniProgram(0, share.holder.item.moment.getId(), AppConfig.webBaseUrl + "/moment/" + share.holder.item.moment.getId(), title, des, resource);
        // The popup closes only after the share has been handed to WXShare.
        share.holder.item.holder.popupWindow.dismiss();

    }


}
