/*
 * Builds the webpage share for the topic feed once the cover bitmap has loaded. It sends the share
 * through WXShare's shareWebpage with the adapter holder's context, then closes the popup.
 */
package com.tordalio.fansclub.module.club.feed;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tordalio.fansclub.constant.AppConfig;
import com.tordalio.fansclub.wxapi.WXShare;

class TopicTimelineShareTarget extends SimpleTarget<Bitmap> {

    final TopicTimelineShareClickListener share;

    TopicTimelineShareTarget(TopicTimelineShareClickListener share){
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

        // The description is the club name after a fixed prefix when one exists, otherwise a fixed
        // tagline.
        String des = "";
        if (share.holder.item.bean.getClubInfo() != null && !TextUtils.isEmpty(share.holder.item.bean.getClubInfo().getClubName())) {
            des = "来自：" + share.holder.item.bean.getClubInfo().getClubName();
        } else {
            des = "FANSCLUB：超个性分享社区";
        }
        // The link is webBaseUrl + "/moment/" + id, so id 7 gives webBaseUrl + "/moment/7".
        WXShare.getInstance().shareWebpage(1, share.holder.item.adapterHolder.context, AppConfig.webBaseUrl + "/moment/" + share.holder.item.bean.getId(), title, des, resource);
        // The popup is dismissed only after the share call returns.
        share.holder.item.adapterHolder.popupWindow.dismiss();
    }

}
