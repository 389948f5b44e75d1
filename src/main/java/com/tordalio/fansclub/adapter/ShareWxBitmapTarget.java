/*
 * Finishes the share started by ShareWxClickListener once Glide delivers the thumbnail. It builds
 * the same title and description as the timeline path but sends them, with the moment id, page URL
 * and bitmap, to WXShare.shareMomentMiniProgram. It then reports the row position to the adapter
 * and closes its popup.
 */
package com.tordalio.fansclub.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tordalio.fansclub.constant.AppConfig;
import com.tordalio.fansclub.wxapi.WXShare;

class ShareWxBitmapTarget extends SimpleTarget<Bitmap> {
    final ShareWxClickListener owner;

    ShareWxBitmapTarget(ShareWxClickListener shareWxClickListener) {
        this.owner = shareWxClickListener;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
        String desc;
        // Moment text wins, then the link title; the author name plus a fixed suffix covers a
        // missing link or an empty title.
        String content = !TextUtils.isEmpty(this.owner.owner.owner.moment.getContent()) ? this.owner.owner.owner.moment.getContent() : (this.owner.owner.owner.moment.getLink() == null || TextUtils.isEmpty(this.owner.owner.owner.moment.getLink().getTitle())) ? this.owner.owner.owner.moment.getUserName() + "分享了一条动态" : this.owner.owner.owner.moment.getLink().getTitle();
        if (this.owner.owner.owner.moment.getClubInfo() != null && !TextUtils.isEmpty(this.owner.owner.owner.moment.getClubInfo().getClubName())) {
            desc = "来自：" + this.owner.owner.owner.moment.getClubInfo().getClubName();
        } else {
            desc = "FANSCLUB：超个性分享社区";
        }
        // For moment id 42 the page URL is webBaseUrl/moment/42. With no failure override, a
        // failed image load never reaches this call.
        WXShare.getInstance().shareMomentMiniProgram(0, this.owner.owner.owner.moment.getId(), AppConfig.webBaseUrl + "/moment/" + this.owner.owner.owner.moment.getId(), content, desc, resource);
        this.owner.owner.owner.owner.positionListener.onSelected(this.owner.owner.owner.position);
        this.owner.owner.owner.owner.popupWindow.dismiss();
    }
}
