/*
 * Builds a CommentBean from a response body and passes it to the request's BusinessHandler as a
 * SUCCESS message, leaving error replies to BaseResponseHandler.
 */
package com.tordalio.fansclub.api;

import com.tordalio.fansclub.entity.CommentBean;
import com.draleno.corelib.business.BusinessHandler;
import com.draleno.corelib.util.JsonUtils;

class CommentBeanCallback extends BaseResponseHandler {

    final ClubRepository owner;
    final BusinessHandler handler;

    CommentBeanCallback(ClubRepository owner, BusinessHandler handler,
                        BusinessHandler requestHandler) {
        // The handler argument serves the base class; requestHandler, stored below, receives the
        // success message.
        super(handler);
        this.owner = owner;
        this.handler = requestHandler;
    }

    @Override
    void handleResponse(Object obj) {
        CommentBean bean = JsonUtils.fromJson(obj.toString(), CommentBean.class);
        handler.obtainMessage(BusinessHandler.SUCCESS, bean).sendToTarget();
    }
}
