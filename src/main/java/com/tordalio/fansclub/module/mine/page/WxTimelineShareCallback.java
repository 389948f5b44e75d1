/*
 * Once the thumbnail bitmap loads, builds the share title and description for the moment. It
 * passes them with the moment's web page URL and the bitmap to a web page share, then dismisses
 * the share popup. The text is chosen as for the mini-program share: content, then link title,
 * then the author's name with a fixed suffix. The description is the club name when present,
 * otherwise a fixed slogan.
 */
package com.tordalio.fansclub.module.mine.page;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.request.transition.Transition;
import com.tordalio.fansclub.constant.AppConfig;
import com.tordalio.fansclub.wxapi.WXShare;

class WxTimelineShareCallback extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final WxTimelineShareClickListener owner;

    WxTimelineShareCallback(WxTimelineShareClickListener wxTimelineShareClickListener) {
        this.owner = wxTimelineShareClickListener;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
        // The empty starting value is always replaced by one of the three branches below.
        String title = "";
        if (!TextUtils.isEmpty(owner.owner.owner.moment.getContent())) {
            title = owner.owner.owner.moment.getContent();
        } else if (owner.owner.owner.moment.getLink() != null && !TextUtils.isEmpty(owner.owner.owner.moment.getLink().getTitle())) {
            title = owner.owner.owner.moment.getLink().getTitle();
        } else {
            title = owner.owner.owner.moment.getUserName() + "分享了一条动态";

        }
        String clubName = "FANSCLUB：超个性分享社区";
        if (owner.owner.owner.moment.getClubInfo() != null && !TextUtils.isEmpty(owner.owner.owner.moment.getClubInfo().getClubName())) {
            clubName = "来自：" + owner.owner.owner.moment.getClubInfo().getClubName();
        }
        // Unlike the mini-program share, this call takes the adapter's context and no separate
        // moment id; the id appears only in the URL.
        WXShare.getInstance().shareWebpage(1, owner.owner.owner.owner.context, AppConfig.webBaseUrl + "/moment/" + owner.owner.owner.moment.getId(), title, clubName, resource);
        // Reached only on a successful load. A failed load leaves the popup open.
        owner.owner.owner.owner.popupWindow.dismiss();
    }
}
