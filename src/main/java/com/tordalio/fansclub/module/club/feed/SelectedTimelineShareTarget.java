/*
 * Builds the webpage share for the selected feed once the cover bitmap has loaded. It sends the
 * share through WXShare's shareWebpage with the holder's context, then closes the popup.
 */
package com.tordalio.fansclub.module.club.feed;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tordalio.fansclub.constant.AppConfig;
import com.tordalio.fansclub.wxapi.WXShare;

class SelectedTimelineShareTarget extends SimpleTarget<Bitmap> {

    final SelectedTimelineShareClickListener holder;

    SelectedTimelineShareTarget(SelectedTimelineShareClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // Title priority is non-empty content, then a non-empty link title, then the user name
        // followed by a fixed suffix.
        String title = "";
        if (!TextUtils.isEmpty(holder.holder.item.moment.getContent())) {
            title = holder.holder.item.moment.getContent();
        } else if (holder.holder.item.moment.getLink() != null && !TextUtils.isEmpty(holder.holder.item.moment.getLink().getTitle())) {
            title = holder.holder.item.moment.getLink().getTitle();
        } else {
            title = holder.holder.item.moment.getUserName() + "分享了一条动态";
        }

        // The description is the club name after a fixed prefix when one exists, otherwise a fixed
        // tagline.
        String des = "";
        if (holder.holder.item.moment.getClubInfo() != null && !TextUtils.isEmpty(holder.holder.item.moment.getClubInfo().getClubName())) {
            des = "来自：" + holder.holder.item.moment.getClubInfo().getClubName();
        } else {
            des = "FANSCLUB：超个性分享社区";
        }
        // The link is webBaseUrl + "/moment/" + id, so id 7 gives webBaseUrl + "/moment/7".
        WXShare.getInstance().shareWebpage(1, holder.holder.item.holder.context, AppConfig.webBaseUrl + "/moment/" + holder.holder.item.moment.getId(), title, des, resource);
        // The popup is dismissed only after the share call returns.
        holder.holder.item.holder.popupWindow.dismiss();

    }


}
