/*
 * Decodes a response body into a PageHomeBean and sends it to the request's BusinessHandler as
 * SUCCESS, leaving errors to BaseResponseHandler.
 */
package com.tordalio.fansclub.api;

import com.tordalio.fansclub.entity.PageHomeBean;
import com.draleno.corelib.business.BusinessHandler;
import com.draleno.corelib.util.JsonUtils;

class PageHomeBeanCallback extends BaseResponseHandler {

    final ClubRepository owner;
    final BusinessHandler handler;

    PageHomeBeanCallback(ClubRepository owner, BusinessHandler handler,
                         BusinessHandler requestHandler) {
        super(handler);
        this.owner = owner;
        this.handler = requestHandler;
    }

    /**
     * Widened to public here; the other callbacks in this package keep the override
     * package-private.
     */
    @Override
    public void handleResponse(Object obj) {
        PageHomeBean bean = JsonUtils.fromJson(obj.toString(), PageHomeBean.class);
        handler.obtainMessage(BusinessHandler.SUCCESS, bean).sendToTarget();
    }

}
