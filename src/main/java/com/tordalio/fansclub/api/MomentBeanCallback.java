/*
 * Turns a response body into a MomentBean and posts it to the request's BusinessHandler as
 * SUCCESS; handleError is inherited from BaseResponseHandler.
 */
package com.tordalio.fansclub.api;

import com.tordalio.fansclub.entity.MomentBean;
import com.draleno.corelib.business.BusinessHandler;
import com.draleno.corelib.util.JsonUtils;

class MomentBeanCallback extends BaseResponseHandler {

    final ClubRepository owner;
    final BusinessHandler handler;

    MomentBeanCallback(ClubRepository owner, BusinessHandler handler,
                       BusinessHandler requestHandler) {
        // The base class receives handler, while success messages go to requestHandler.
        super(handler);
        this.owner = owner;
        this.handler = requestHandler;
    }

    @Override
    void handleResponse(Object obj) {
        MomentBean bean = JsonUtils.fromJson(obj.toString(), MomentBean.class);
        handler.obtainMessage(BusinessHandler.SUCCESS, bean).sendToTarget();
    }
}
