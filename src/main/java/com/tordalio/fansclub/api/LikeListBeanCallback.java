/*
 * Decodes a response body as one LikeListBean object, not as a list, and delivers it to the
 * request's BusinessHandler as a SUCCESS message.
 */
package com.tordalio.fansclub.api;

import com.tordalio.fansclub.entity.LikeListBean;
import com.draleno.corelib.business.BusinessHandler;
import com.draleno.corelib.util.JsonUtils;

class LikeListBeanCallback extends BaseResponseHandler {

    final ClubRepository owner;
    final BusinessHandler handler;

    LikeListBeanCallback(ClubRepository owner, BusinessHandler handler,
                         BusinessHandler requestHandler) {
        super(handler);
        this.owner = owner;
        this.handler = requestHandler;
    }

    @Override
    void handleResponse(Object obj) {
        // Errors are not handled here; handleError comes from BaseResponseHandler.
        LikeListBean bean = JsonUtils.fromJson(obj.toString(), LikeListBean.class);
        handler.obtainMessage(BusinessHandler.SUCCESS, bean).sendToTarget();
    }
}
