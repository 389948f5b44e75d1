/*
 * Sends a share for a moment once Glide delivers the thumbnail, then closes the popup. The title
 * is the moment's content, else the link title, else the author name plus a fixed suffix. The
 * description is a prefix plus the club name, else a fixed slogan. Both go to
 * WXShare.shareWebpageWithTarget.
 */
package com.tordalio.fansclub.module.detail;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tordalio.fansclub.constant.AppConfig;
import com.tordalio.fansclub.wxapi.WXShare;

class TimelineShareImageTarget extends SimpleTarget<Bitmap> {

    final TimelineShareClickListener parent;

    TimelineShareImageTarget(TimelineShareClickListener p) {
        parent = p;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        String title;
        if (!TextUtils.isEmpty(parent.parent.parent.moment.getContent())) {
            title = parent.parent.parent.moment.getContent();
        } else {
            if (parent.parent.parent.moment.getLink() != null && !TextUtils.isEmpty(parent.parent.parent.moment.getLink().getTitle())) {
                title = parent.parent.parent.moment.getLink().getTitle();
            } else {
                // Example: empty content and a null link give the user name followed by the suffix
                // as the title.
                title = parent.parent.parent.moment.getUserName() + "分享了一条动态";
            }
        }
        String description;
        if (parent.parent.parent.moment.getClubInfo() != null && !TextUtils.isEmpty(parent.parent.parent.moment.getClubInfo().getClubName())) {
            description = "来自：" + parent.parent.parent.moment.getClubInfo().getClubName();
        } else {
            description = "FANSCLUB：超个性分享社区";
        }
        // The URL is AppConfig.BASE_URL + "/moment/" + id, so a moment with id 42 shares
        // BASE_URL/moment/42; the first argument is 1 and the activity's momentId is passed last.
        WXShare.getInstance().shareWebpageWithTarget(1, parent.parent.parent.activity, AppConfig.BASE_URL + "/moment/" + parent.parent.parent.moment.getId(), title, description, resource,
                parent.parent.parent.activity.momentId);
        parent.parent.parent.activity.mPopupWindow.dismiss();
    }
}
