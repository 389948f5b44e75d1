/*
 * Builds the share card for the topic feed once the cover bitmap has loaded. It sends the card
 * through WXShare as a mini-program share, then dismisses the popup held by the adapter holder.
 */
package com.tordalio.fansclub.module.club.feed;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tordalio.fansclub.constant.AppConfig;
import com.tordalio.fansclub.wxapi.WXShare;

class TopicSessionShareTarget extends SimpleTarget<Bitmap> {

    final TopicSessionShareClickListener share;

    TopicSessionShareTarget(TopicSessionShareClickListener share){
        this.share = share;
    }


    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // Title priority is non-empty content, then a non-empty link title, then the user name
        // followed by a fixed suffix.
        String title = "";
        if (!TextUtils.isEmpty(share.holder.item.bean.getContent())) {
            title = share.holder.item.bean.getContent();
        } else if (share.holder.item.bean.getLink() != null && !TextUtils.isEmpty(share.holder.item.bean.getLink().getTitle())) {
            title = share.holder.item.bean.getLink().getTitle();
        } else {
            title = share.holder.item.bean.getUserName() + "分享了一条动态";
        }

        // The description is the club name after a fixed prefix when the club info has a name,
        // otherwise a fixed tagline.
        String des = "";
        if (share.holder.item.bean.getClubInfo() != null && !TextUtils.isEmpty(share.holder.item.bean.getClubInfo().getClubName())) {
            des = "来自：" + share.holder.item.bean.getClubInfo().getClubName();
        } else {
            des = "FANSCLUB：超个性分享社区";
        }
        // The page URL is webBaseUrl + "/moment/" + id, so id 42 gives webBaseUrl + "/moment/42".
        // The id is also passed on its own.
        WXShare.getInstance().shareMomentMiniProgram(0, share.holder.item.bean.getId(), AppConfig.webBaseUrl + "/moment/" + share.holder.item.bean.getId(), title, des, resource);
        // The click listener may already have dismissed this popup, so this is a second dismissal.
        share.holder.item.adapterHolder.popupWindow.dismiss();
    }

}
