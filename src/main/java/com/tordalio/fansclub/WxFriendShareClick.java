/*
 * Share-to-friend button of the share popup. It picks an icon URL for the post, loads it as a
 * bitmap with Glide tied to the activity, and passes the result to WxFriendShareTarget, which
 * sends the share and closes the popup.
 */
package com.tordalio.fansclub;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class WxFriendShareClick implements View.OnClickListener {
    final SharePopupInflater popupHolder;

    WxFriendShareClick(SharePopupInflater popupHolder) {
        this.popupHolder = popupHolder;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Stops if the popup is gone, because the target dismisses it after sharing.
        if (popupHolder.parent.activity.mPopupWindow == null) return;
        String iconUrl;
        // Icon order: the club's small logo when userId is 0 (getClubInfo must then be non-null),
        // otherwise the post's first image, then the link's first image, and finally the poster's
        // small head image.
        if (popupHolder.parent.bean.getUserId() == 0) {
            //俱乐部logo小图
            iconUrl = popupHolder.parent.bean.getClubInfo().getClubLogoSmall();
        } else if (popupHolder.parent.bean.getImages() != null && popupHolder.parent.bean.getImages().size() > 0) {
            //动态配图 分享第一张
            iconUrl = popupHolder.parent.bean.getImages().get(0);
        } else if (popupHolder.parent.bean.getLink() != null && popupHolder.parent.bean.getLink().getImgList() != null && popupHolder.parent.bean.getLink().getImgList().size() > 0) {
            //第三方分享链接 配图 分享第一张
            iconUrl = popupHolder.parent.bean.getLink().getImgList().get(0);
        } else {
            //无图时 分享头像小图标
            iconUrl = popupHolder.parent.bean.getHeadImgSmall();
        }
        com.bumptech.glide.Glide.with(popupHolder.parent.activity).asBitmap().load(iconUrl).into(new WxFriendShareTarget(this));

    }
}
