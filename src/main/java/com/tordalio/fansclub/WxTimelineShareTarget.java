/*
 * Glide target that receives the loaded icon bitmap, builds a title and description from the post,
 * shares them as a web page through WXShare.shareWebpage and then dismisses the popup. It runs
 * only when the bitmap loads, so a failed load shares nothing and leaves the popup open.
 */
package com.tordalio.fansclub;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tordalio.fansclub.constant.AppConfig;
import com.tordalio.fansclub.wxapi.WXShare;

class WxTimelineShareTarget extends SimpleTarget<Bitmap> {
    final WxTimelineShareClick clickListener;

    WxTimelineShareTarget(WxTimelineShareClick clickListener) {
        this.clickListener = clickListener;
    }


    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        String title = "";
        String descption = "";
        // The title falls back from the post content to the link title, and then to the user name
        // followed by a fixed phrase; empty strings count as missing.
        if(!TextUtils.isEmpty(clickListener.popupHolder.parent.bean.getContent())) {
            title = clickListener.popupHolder.parent.bean.getContent();
        }else if(clickListener.popupHolder.parent.bean.getLink() != null && !TextUtils.isEmpty(clickListener.popupHolder.parent.bean.getLink().getTitle())) {
            title = clickListener.popupHolder.parent.bean.getLink().getTitle();
        }else {
            title =clickListener.popupHolder.parent.bean.getUserName()+ "分享了一条动态";
        }
        // The description is the club name after a fixed prefix when there is one, otherwise a
        // fixed app tagline.
        if(clickListener.popupHolder.parent.bean.getClubInfo() != null&& !TextUtils.isEmpty(clickListener.popupHolder.parent.bean.getClubInfo().getClubName())) {
            descption = "来自："+clickListener.popupHolder.parent.bean.getClubInfo().getClubName();
        }else {
            descption = "FANSCLUB：超个性分享社区";
        }
        // Passes 1 first along with the activity, then the page URL; a post id of 42 gives
        // WEB_BASE_URL + "/moment/42". The popup is dismissed only after this call returns.
        WXShare.getInstance().shareWebpage(1, clickListener.popupHolder.parent.activity,  AppConfig.WEB_BASE_URL+"/moment/"+clickListener.popupHolder.parent.bean.getId(), title,descption ,resource);
        clickListener.popupHolder.parent.activity.mPopupWindow.dismiss();
    }
}
