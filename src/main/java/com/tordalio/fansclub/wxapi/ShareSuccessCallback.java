/*
 * Once the server reports that a share was recorded, posts the plain string event "share" on the
 * default EventBus for any subscriber to that string.
 */
package com.tordalio.fansclub.wxapi;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

import org.greenrobot.eventbus.EventBus;

class ShareSuccessCallback extends BusinessCallback {

    final WXShare.ShareResultReceiver shareCallback;

    ShareSuccessCallback(WXShare.ShareResultReceiver shareCallback, BaseView baseView) {
        super(baseView);
        this.shareCallback = shareCallback;
    }

    @Override
    public void onSuccess(Object o) {
        EventBus.getDefault().post("share");
    }
}
