/*
 * Starts the web page share for the popup's moment. It picks the first moment image, else the
 * first link image, else the author's avatar, and loads it as a bitmap; its arrival triggers
 * WxTimelineShareCallback.
 */
package com.tordalio.fansclub.module.mine.page;

import android.view.View;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class WxTimelineShareClickListener implements View.OnClickListener {
    final SharePopupCallback owner;

    WxTimelineShareClickListener(SharePopupCallback sharePopupCallback) {
        this.owner = sharePopupCallback;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Does nothing if the adapter holds no popup.
        if (owner.owner.owner.popupWindow != null) {
            String url = "";
            // An empty image list is treated like a null one and falls through to the link images.
            if (owner.owner.moment.getImages() != null && owner.owner.moment.getImages().size() > 0) {
                url = owner.owner.moment.getImages().get(0);
            } else if (owner.owner.moment.getLink() != null && owner.owner.moment.getLink().getImgList() != null && owner.owner.moment.getLink().getImgList().size() > 0) {
                url = owner.owner.moment.getLink().getImgList().get(0);
            } else {
                url = owner.owner.moment.getHeadImg();
            }
            // Both the share and the popup dismissal wait for this asynchronous load.
            Glide.with(owner.owner.owner.context).asBitmap().load(url).into(new WxTimelineShareCallback(this));
        }
    }
}
