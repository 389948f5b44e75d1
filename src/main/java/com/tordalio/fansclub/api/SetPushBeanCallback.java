/*
 * Maps a response body onto a SetPushBean and delivers it to the request's BusinessHandler with
 * the SUCCESS code, leaving error replies to BaseResponseHandler.
 */
package com.tordalio.fansclub.api;

import com.tordalio.fansclub.entity.SetPushBean;
import com.draleno.corelib.business.BusinessHandler;
import com.draleno.corelib.util.JsonUtils;

class SetPushBeanCallback extends BaseResponseHandler {

    final ClubRepository owner;
    final BusinessHandler handler;

    SetPushBeanCallback(ClubRepository owner, BusinessHandler handler,
                        BusinessHandler requestHandler) {
        super(handler);
        this.owner = owner;
        this.handler = requestHandler;
    }

    @Override
    void handleResponse(Object obj) {
        // A null obj fails at toString before anything is sent.
        SetPushBean bean = JsonUtils.fromJson(obj.toString(), SetPushBean.class);
        handler.obtainMessage(BusinessHandler.SUCCESS, bean).sendToTarget();
    }
}
