/*
 * Parses a response body into a TagBean and sends it to the request's BusinessHandler as a SUCCESS
 * message; handleError is inherited.
 */
package com.tordalio.fansclub.api;

import com.tordalio.fansclub.entity.TagBean;
import com.draleno.corelib.business.BusinessHandler;
import com.draleno.corelib.util.JsonUtils;

class TagBeanCallback extends BaseResponseHandler {

    final ClubRepository owner;
    final BusinessHandler handler;

    TagBeanCallback(ClubRepository owner, BusinessHandler handler,
                    BusinessHandler requestHandler) {
        super(handler);
        this.owner = owner;
        this.handler = requestHandler;
    }

    @Override
    void handleResponse(Object obj) {
        TagBean bean = JsonUtils.fromJson(obj.toString(), TagBean.class);
        // Goes to requestHandler, not to the handler passed to the base class.
        handler.obtainMessage(BusinessHandler.SUCCESS, bean).sendToTarget();
    }
}
