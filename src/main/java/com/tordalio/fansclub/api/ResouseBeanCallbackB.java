/*
 * Decodes a response body into one ResouseBean and delivers it to the request's BusinessHandler
 * with the SUCCESS code, leaving error replies to BaseResponseHandler.
 */
package com.tordalio.fansclub.api;

import com.tordalio.fansclub.entity.ResouseBean;
import com.draleno.corelib.business.BusinessHandler;
import com.draleno.corelib.util.JsonUtils;

class ResouseBeanCallbackB extends BaseResponseHandler {

    final ClubRepository owner;
    final BusinessHandler handler;

    /**
     * handler serves the base class; the success message targets requestHandler.
     */
    ResouseBeanCallbackB(ClubRepository owner, BusinessHandler handler,
                         BusinessHandler requestHandler) {
        super(handler);
        this.owner = owner;
        this.handler = requestHandler;
    }

    @Override
    void handleResponse(Object obj) {
        ResouseBean bean = JsonUtils.fromJson(obj.toString(), ResouseBean.class);
        handler.obtainMessage(BusinessHandler.SUCCESS, bean).sendToTarget();
    }
}
