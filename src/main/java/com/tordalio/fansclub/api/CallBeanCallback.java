/*
 * Decodes a response body into a single CallBean and sends it to the request's BusinessHandler
 * with the SUCCESS code; errors go through the inherited BaseResponseHandler path.
 */
package com.tordalio.fansclub.api;

import com.tordalio.fansclub.entity.CallBean;
import com.draleno.corelib.business.BusinessHandler;
import com.draleno.corelib.util.JsonUtils;

class CallBeanCallback extends BaseResponseHandler {

    final ClubRepository owner;
    final BusinessHandler handler;

    CallBeanCallback(ClubRepository owner, BusinessHandler handler,
                     BusinessHandler requestHandler) {
        super(handler);
        this.owner = owner;
        this.handler = requestHandler;
    }

    @Override
    void handleResponse(Object obj) {
        // obj must not be null, because its toString text is the JSON being decoded.
        CallBean bean = JsonUtils.fromJson(obj.toString(), CallBean.class);
        handler.obtainMessage(BusinessHandler.SUCCESS, bean).sendToTarget();
    }
}
