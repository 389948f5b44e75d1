/*
 * On a successful share report, posts the string share as a sticky EventBus event, so subscribers
 * that register later, after the publish screen has finished, still receive it.
 */
package com.tordalio.fansclub.module.publish;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 发送分享事件
 * </pre>
 */
class ShareEventCallback extends BusinessCallback {
    final PublishSuccessCallback publishCallback;

    ShareEventCallback(PublishSuccessCallback publishCallback, BaseView view) {
        super(view);
        this.publishCallback = publishCallback;
    }

    @Override
    public void onSuccess(Object result) {
        EventBus.getDefault().postSticky("share");
    }
}
