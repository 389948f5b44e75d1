/*
 * Starts the mini-program share for the popup's moment. It picks a thumbnail URL and loads it as a
 * bitmap; the share itself runs in WxSessionShareCallback when the load finishes.
 */
package com.tordalio.fansclub.module.mine.page;

import android.view.View;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class WxSessionShareClickListener implements View.OnClickListener {
    final SharePopupCallback owner;

    WxSessionShareClickListener(SharePopupCallback sharePopupCallback) {
        this.owner = sharePopupCallback;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Acts only while the adapter holds a popup, because the callback dismisses that popup
        // later.
        if (owner.owner.owner.popupWindow != null) {
            // Thumbnail: first image, else first link image, else the author's avatar
            String url = "";
            if (owner.owner.moment.getImages() != null && owner.owner.moment.getImages().size() > 0) {
                url = owner.owner.moment.getImages().get(0);
            } else if (owner.owner.moment.getLink() != null && owner.owner.moment.getLink().getImgList() != null && owner.owner.moment.getLink().getImgList().size() > 0) {
                url = owner.owner.moment.getLink().getImgList().get(0);
            } else {
                url = owner.owner.moment.getHeadImg();
            }
            // The load is asynchronous and uses the adapter's context, so the share happens after
            // this method returns.
            Glide.with(owner.owner.owner.context).asBitmap().load(url).into(new WxSessionShareCallback(this));
        }
    }
}
