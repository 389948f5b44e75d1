/*
 * Sends a moment through WXShare.shareMomentMiniProgram once its thumbnail bitmap is loaded, then
 * closes the popup. The title falls back from the content to the link title, then to the user name
 * plus a fixed suffix. The description uses the club name with a prefix when present, else a fixed
 * slogan.
 */
package com.tordalio.fansclub.module.detail;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tordalio.fansclub.constant.AppConfig;
import com.tordalio.fansclub.wxapi.WXShare;

class WxShareImageTarget extends SimpleTarget<Bitmap> {

    final WxShareClickListener parent;

    WxShareImageTarget(WxShareClickListener p) {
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
                title = parent.parent.parent.moment.getUserName() + "分享了一条动态";
            }
        }
        String description;
        if (parent.parent.parent.moment.getClubInfo() != null && !TextUtils.isEmpty(parent.parent.parent.moment.getClubInfo().getClubName())) {
            // A null clubInfo or an empty club name both fall to the fixed text below.
            description = "来自：" + parent.parent.parent.moment.getClubInfo().getClubName();
        } else {
            description = "FANSCLUB：超个性分享社区";
        }
        // Passes 0, the moment id and the URL BASE_URL + "/moment/" + id; unlike the other target
        // it uses the moment's own id, not the activity's momentId.
        WXShare.getInstance().shareMomentMiniProgram(0, parent.parent.parent.moment.getId(), AppConfig.BASE_URL + "/moment/" + parent.parent.parent.moment.getId(),
                title, description, resource);
        parent.parent.parent.activity.mPopupWindow.dismiss();
    }
}
