/*
 * On a successful share, posts two string events to the default EventBus and finishes the guide's
 * context, which must be an Activity.
 */
package com.tordalio.fansclub.view;

import android.app.Activity;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

import org.greenrobot.eventbus.EventBus;

class ShareCallback extends BusinessCallback {
    final ShareClickListener owner;

    ShareCallback(ShareClickListener layoutListener, BaseView baseView) {
        super(baseView);
        this.owner = layoutListener;
    }

    @Override
    public void onSuccess(Object data) {
        EventBus.getDefault().post("clubCreateTime");
        // The event is posted sticky, so subscribers that register afterwards still receive it.
        EventBus.getDefault().postSticky("guideEnd");
        ((Activity) owner.layoutListener.context).finish();
    }
}
